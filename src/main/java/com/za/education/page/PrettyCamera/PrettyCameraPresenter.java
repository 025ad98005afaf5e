/*
 * Empty presenter that PlayerActivity and PrettyCameraActivity create lazily.
 */
package com.za.education.page.PrettyCamera;

public class PrettyCameraPresenter extends PrettyCameraContract.PrettyCameraBasePresenter {
}
