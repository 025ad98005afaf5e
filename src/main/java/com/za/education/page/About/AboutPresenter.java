/*
 * Concrete About presenter; it adds nothing to the inherited presenter behaviour.
 */
package com.za.education.page.About;

public class AboutPresenter extends AboutContract.AboutPresenterBase {


}
