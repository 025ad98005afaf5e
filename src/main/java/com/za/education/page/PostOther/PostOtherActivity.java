/*
 * Shows and edits a record of other site information: hazardous-chemical details, finite space,
 * explosive dust and a camera count. The presenter reads the passed record and the option lists
 * from the launch bundle, then calls updateStatus to fill the cards. Each selector click opens a
 * search dialog. Its JSON-array answer sets that card's text and tag and the record's has/none
 * flag. On submit, the card tags and camera text are written back into the record, which goes back
 * to the caller as the activity result under "Others".
 */
package com.za.education.page.PostOther;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.TextListener;
import com.za.education.page.PostOther.PostOtherContract.PostOtherPresenterBase;
import com.za.education.page.PostOther.PostOtherContract.PostOtherView;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.JsonUtils;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:其它信息
 */
@Route(path = "/post/post/other")
public class PostOtherActivity extends BaseActivity<PostOtherView, PostOtherPresenterBase> implements PostOtherView {
    public static final String TAG = "PostOtherActivity";
    /**
     * Created lazily in getPresenter. initialize and the click handlers read its fields directly,
     * so getPresenter must have run before initialize.
     */
    private PostOtherPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_danger_info)
    private CardItem dangerInfoItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_space)
    private CardItem spaceItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_dust)
    private CardItem dustItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_camera)
    private CardItem cameraItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_submit)
    private LinearLayout submitLayout;
    /**
     * The four cards in a fixed order, filled in initContentView and handed to
     * validateCardItemForm when submitting.
     */
    private List<CardItem> cardItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Set ahead of super.onCreate, so the colour is in place before the base class's creation
        // step runs.
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_other;
    }

    @Override
    public PostOtherPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new PostOtherPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("其它信息");
        requestToolBar();
        // initData runs first, so for a passed record updateStatus fills the cards before this
        // list is built. That works because updateStatus uses only the injected card fields, not
        // cardItems.
        presenter.initData();
        initContentView();
    }

    private void initContentView() {
        cardItems.add(dangerInfoItem);
        cardItems.add(spaceItem);
        cardItems.add(dustItem);
        cardItems.add(cameraItem);
        // The submit row is shown only in edit mode; in view mode it keeps the visibility given by
        // the layout.
        if (presenter.isEdit) {
            submitLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateStatus() {
        // The same rule holds for the three text cards. With empty stored text and the change flag
        // off, the card is blank. Otherwise it shows the text with a label taken from the flag.
        // For example, isFiniteSpace 0 gives "无" and any other value gives "有". With the change
        // flag on, even empty text gets a label.
        if (StringUtils.isEmpty(presenter.other.getFiniteSpace()) && !presenter.isChange) {
            setCardItem(spaceItem, new SimpleItem(0, "", ""));
        } else {
            setCardItem(spaceItem, new SimpleItem(0, presenter.other.getIsFiniteSpace() == 0 ? "无" : "有", presenter.other.getFiniteSpace()));
        }
        if (StringUtils.isEmpty(presenter.other.getDust()) && !presenter.isChange) {
            setCardItem(dustItem, new SimpleItem(0, "", ""));
        } else {
            setCardItem(dustItem, new SimpleItem(0, presenter.other.getIsDust() == 0 ? "无" : "有", presenter.other.getDust()));
        }
        if (StringUtils.isEmpty(presenter.other.getDangerInfo()) && !presenter.isChange) {
            setCardItem(dangerInfoItem, new SimpleItem(0, "", ""));
        } else {
            setCardItem(dangerInfoItem, new SimpleItem(0, presenter.other.getIsDangerInfo() == 0 ? "无" : "有", presenter.other.getDangerInfo()));
        }
        // A negative count with the change flag off leaves the camera card blank.
        if (presenter.other.getCamerasNum() < 0 && !presenter.isChange) {
            setCardItem(cameraItem, new SimpleItem(""));
        } else {
            // -1 marks an unset camera count and is shown as 0
            setCardItem(cameraItem, new SimpleItem(String.valueOf((presenter.other.getCamerasNum() == -1) ? 0 : presenter.other.getCamerasNum())));
        }
        // In view mode only the camera card is made unclickable; the selector cards still open
        // their dialogs, which receive isEdit themselves.
        if (!presenter.isEdit) {
            cameraItem.setCanClick(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // Nothing is written or returned unless the form check accepts all four cards.
                if (validateCardItemForm(cardItems)) {
                    // Each tag is the SimpleItem stored by setCardItem, and its inner tag is read
                    // here as the selection string.
                    presenter.other.setDust((String) dustItem.getCurrentTag().getTag());
                    presenter.other.setFiniteSpace((String) spaceItem.getCurrentTag().getTag());
                    presenter.other.setDangerInfo((String) dangerInfoItem.getCurrentTag().getTag());
                    // Empty camera text is stored as 0; any other text is parsed as an integer.
                    presenter.other.setCamerasNum(!StringUtils.isEmpty(cameraItem.getText()) ? Integer.parseInt(cameraItem.getText()) : 0);
                    Intent intent = new Intent();
                    // Same key that initData reads, so the caller can pass the returned record
                    // back in to reopen the form.
                    intent.putExtra("Others", presenter.other);
                    destoryActivity(RESULT_OK, intent);
                }
                break;
            case R.id.edt_danger_info:
                DialogHelper.showSearch(activity, presenter.isEdit, "危险化学品信息", presenter.dangerInfoOptions, dangerInfoItem.getCurrentTag(), new TextListener() {
                    @Override
                    public void onText(String text) {
                        // The answer is a JSON array of chosen strings. If it contains "无", the
                        // flag becomes 0, otherwise 1. For example, ["无"] gives 0 and a two-item
                        // list without "无" gives 1.
                        if (JsonUtils.parseArray(text, String.class).contains("无")) {
                            setCardItem(dangerInfoItem, new SimpleItem(0, "无", text));
                            presenter.other.setIsDangerInfo(0);
                        } else {
                            setCardItem(dangerInfoItem, new SimpleItem(0, "有", text));
                            presenter.other.setIsDangerInfo(1);
                        }
                        // dismissSearch runs both after an answer and when the dialog is
                        // dismissed, so every path through the dialog closes it.
                        DialogHelper.dismissSearch();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        DialogHelper.dismissSearch();
                    }
                });
                break;
            case R.id.edt_dust:
                DialogHelper.showSearch(activity, presenter.isEdit, "粉尘涉爆", presenter.dustOptions, dustItem.getCurrentTag(), new TextListener() {
                    @Override
                    public void onText(String text) {
                        if (JsonUtils.parseArray(text, String.class).contains("无")) {
                            presenter.other.setIsDust(0);
                            setCardItem(dustItem, new SimpleItem(0, "无", text));
                        } else {
                            presenter.other.setIsDust(1);
                            setCardItem(dustItem, new SimpleItem(0, "有", text));
                        }
                        DialogHelper.dismissSearch();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        DialogHelper.dismissSearch();
                    }
                });
                break;
            case R.id.edt_space:
                DialogHelper.showSearch(activity, presenter.isEdit, "有限空间", presenter.finiteSpaceOptions, spaceItem.getCurrentTag(), new TextListener() {
                    @Override
                    public void onText(String text) {
                        if (JsonUtils.parseArray(text, String.class).contains("无")) {
                            presenter.other.setIsFiniteSpace(0);
                            setCardItem(spaceItem, new SimpleItem(0, "无", text));
                        } else {
                            presenter.other.setIsFiniteSpace(1);
                            setCardItem(spaceItem, new SimpleItem(0, "有", text));
                        }
                        DialogHelper.dismissSearch();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        DialogHelper.dismissSearch();
                    }
                });
                break;
        }
    }

    /**
     * Text shows the item's value, and the whole item is kept as the tag that submit later reads
     * back.
     */
    private void setCardItem(CardItem cardItem, SimpleItem simpleItem) {
        cardItem.setText(simpleItem.getValue());
        cardItem.setTag(simpleItem);
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
