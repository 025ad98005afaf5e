/*
 * A presenter that adds nothing to the response base class.
 */
package com.za.education.page.Response;

public class ResponsePresenter extends ResponseContract.ResponseBasePresenter {


}
