/*
 * Declares the contacts screen's contract: the view callbacks the presenter fires after loading,
 * searching or failing, and the abstract presenter base bound to that view.
 */
package com.za.education.page.Contacts;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 通讯录
 */
public interface ContactsMvp {

    interface ContactsView extends BaseView {
        //获取联系人数据成功
        void initContactsSuccess();

        //查找联系人数据成功
        void searchContactSuccess();

        //查询联系人失败
        void initContactsFail(String err);

        //查询学校通讯录失败
        void initSchoolBookFail(String err);

        //查询学校通讯录成功
        void initSchoolBookSuccess();
    }

    abstract class ContactsPresenterBase extends BasePresenter<ContactsView> {

    }

}
