/*
 * Presenter with no behaviour of its own, created lazily by the video player screen.
 */
package com.za.education.page.Player;

public class VideoPlayerPresenter extends PlayerContract.PlayerPresenterBase {

}
