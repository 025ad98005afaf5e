/*
 * Builds an emergency notice from a text field and a set of recipients, then hands it to the
 * presenter to send. Recipients come from the picker screen at /service/pubObjects. Its result
 * list replaces presenter.users, collectSelected derives the selected ids and names, and the names
 * label the recipients field. The send button checks for text and at least one selected id before
 * calling sendNotice, and the presenter closes the page on success.
 */
package com.za.education.page.NewEmergencyNotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.CardItem;

@Route(path = "/service/newemergencynotice")
public class NewEmergencyNoticeActivity extends BaseActivity<NewEmergencyNoticeContract.NewEmergencyNoticeView,
        NewEmergencyNoticeContract.NewEmergencyNoticePresenterBase> implements NewEmergencyNoticeContract.NewEmergencyNoticeView {
    public static final String TAG = "NewEmergencyNoticeActivity";

    /**
     * 通知内容
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_content)
    private EditText contentEdit;

    /**
     * 通知对象
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_pubObject)
    private CardItem pubObjectItem;

    private NewEmergencyNoticePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("应急通知");
        showBottomButton("确定发送", clickListener);
        requestToolBar();

        // init reads the optional emergency report from the bundle and starts loading candidate
        // recipients into presenter.users.
        presenter.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker result is ignored, so the previous selection stays.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 6000 matches the request code used to open the picker in onClick, and TaskObjects is
            // the same key the current list is sent under.
            case 6000:
                presenter.users = data.getParcelableArrayListExtra("TaskObjects");
                showSelectedUsers();
                break;
        }
    }

    private void showSelectedUsers() {
        presenter.collectSelected();

        String name = presenter.userNames.get(0);

        // Only the first selected name is shown, with 等 ("and others") added when there are more.
        // For names A, B and C the field reads A等.
        SimpleItem pubObjects = new SimpleItem(presenter.userNames.size() > 1 ? name + "等" : name);
        bindPubObject(pubObjectItem, pubObjects);
    }

    ///////////////////////// Start Render /////////////////////////

    private void bindPubObject(CardItem cardItem, SimpleItem item) {
        cardItem.setText(item.getValue());
        cardItem.setTag(item);
    }

    ///////////////////////// End Render /////////////////////////

    private View.OnClickListener clickListener = v -> onSendClick(v);

    private void onSendClick(View view) {
        if (StringUtils.isEmpty(contentEdit.getText().toString())) {
            showToast("请输入通知正文");
            return;
        }
        // userIds is filled only by collectSelected after a picker result, so sending is refused
        // until recipients come back from the picker.
        if (CollectionUtil.isEmpty(presenter.userIds)) {
            showToast("请选择通知对象");
            return;
        }
        presenter.sendNotice(contentEdit.getText().toString());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.edt_pubObject:
                // The picker receives a page title, the current candidate list under TaskObjects
                // and IsEdit set to true. Its result returns through onActivityResult with code
                // 6000.
                openActivity("/service/pubObjects",
                        6000,
                        false,
                        "PageTitle", "通知对象",
                        "TaskObjects", presenter.users,
                        "IsEdit", true);
                break;
        }
    }

    @Override
    public NewEmergencyNoticeContract.NewEmergencyNoticePresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new NewEmergencyNoticePresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_new_emergency_notice;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
