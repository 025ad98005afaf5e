/*
 * Concrete presenter for the danger management page, adding nothing to the base presenter.
 */
package com.za.education.page.DangerManage;

class DangerManagePresenterImpl extends DangerManageContract.DangerManagePresenter{

}
