/*
 * Keeps the check result in a public field that loadResult fills from the view's bundle; the field
 * is null when the key is absent.
 */
package com.za.education.page.CheckResult;

import com.za.education.bean.CheckRecordResult;

/**
 * 结果由检查记录页提交成功后放在"checkResult"中传入
 */
public class CheckResultPresenter extends CheckResultContract.Presenter {

    public CheckRecordResult result;

    public void loadResult() {
        result = view.getBundle().getParcelable("checkResult");
    }
}
