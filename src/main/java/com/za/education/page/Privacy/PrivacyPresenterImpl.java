/*
 * Concrete presenter for the privacy page, with no members of its own; PrivacyActivity only
 * creates it.
 */
package com.za.education.page.Privacy;

public class PrivacyPresenterImpl extends PrivacyContract.PrivacyPresenter {
}
