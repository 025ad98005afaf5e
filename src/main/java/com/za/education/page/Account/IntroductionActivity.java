/*
 * Edits the user's introduction text. The field is pre-filled from the stored user, and the
 * confirm button closes the screen with RESULT_OK and the text under the "Introduction" extra.
 * Saving is left to the caller: AccountActivity reads that extra for request code 32000 and passes
 * it to its presenter.
 */
package com.za.education.page.Account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.page.Account.AccountContract.AccountPresenter;
import com.za.education.page.Account.AccountContract.AccountView;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/service/introduction")
public class IntroductionActivity extends BaseActivity<AccountView, AccountPresenter> implements AccountView {
    public static final String TAG = "IntroductionActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_introduction)
    private EditText contentEdit;

    private AccountPresenterImpl presenter;

    /**
     * Kept as a field so the same listener is handed to the bottom button set up in initialize.
     */
    private View.OnClickListener clickListener = view -> onConfirmClick(view);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("个人简介");
        showBottomButton("确定", clickListener);
        requestToolBar();

        // Fills the presenter's options and user snapshot; this screen reads neither and takes the
        // text straight from the store.
        presenter.loadData();
        contentEdit.setText(AppDataStore.getInstance().getUser().getExpertIntroduction());
    }

    private void onConfirmClick(View v) {
        // An empty field is still returned, as an empty string, and the caller saves it as the new
        // introduction.
        String content = contentEdit.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("Introduction", content);
        destoryActivity(Activity.RESULT_OK, intent);
    }


    @Override
    public AccountPresenter getPresenter() {
        if (presenter == null) {
            presenter = new AccountPresenterImpl();
        }
        return presenter;
    }

    public void initSuccess() {

    }

    /**
     * This screen starts no profile or avatar request of its own, so this callback and
     * uploadAvatarSuccess have nothing to do.
     */
    @Override
    public void updateUserInfoSuccess() {

    }

    @Override
    public void uploadAvatarSuccess() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_introduction;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
