/*
 * Empty presenter that fills the guide screen's presenter slot.
 */
package com.za.education.page.Guide;

public class GuidePresenterImpl extends GuideContract.GuidePresenter {
    public GuidePresenterImpl() {
    }
}
