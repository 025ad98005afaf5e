/*
 * Shows document categories in a StandardItemsView and opens the document list for the one tapped.
 * initialize sets the toolbar title, wires the click listener and asks StandardPresenter to load.
 * The presenter fills its categories list and calls initSuccess, which hands that list to the
 * view. A tapped category travels to the /service/standards route under the DocumentCategory key.
 */
package com.za.education.page.Standard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.DocumentCategory;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.StandardItemsView;

@Route(path = "/service/standard")
public class StandardActivity extends BaseActivity<StandardContract.StandardView, StandardContract.StandardBasePresenter>
    implements StandardContract.StandardView {

  public static final String TAG = "StandardActivity";

  @AnnotationsUtil.ViewInject(viewId = R.id.standardItemsView)
  private StandardItemsView itemsView;

  /**
   * Assigned only in getPresenter, while initialize reads it directly, so getPresenter must have
   * been called before initialize.
   */
  private StandardPresenter presenter;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setBackgroundColor(R.color.colorCardPagerBg);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initialize() {
    mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_other_law"));
    requestToolBar();

    itemsView.setStandardItemClickListener(itemClickListener);

    presenter.init();
  }

  StandardItemsView.OnStandardItemClickListener itemClickListener = this::openCategory;

  private void openCategory(DocumentCategory category) {
    openActivity("/service/standards", false, "DocumentCategory", category);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {

    }
  }

  @Override
  public StandardContract.StandardBasePresenter getPresenter() {
    if (presenter == null) {
      presenter = new StandardPresenter();
    }
    return presenter;
  }

  @Override
  public void initSuccess() {
    // Passes the presenter's own list, which the presenter clears and refills on each successful
    // load.
    itemsView.setStandardItems(presenter.categories);
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_standard;
  }

  @Override
  public String getTagName() {
    return TAG;
  }
}
