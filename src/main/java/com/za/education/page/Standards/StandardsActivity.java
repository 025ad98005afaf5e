/*
 * Searches documents and lists them as expandable groups whose children are chapters, with paging.
 * A search takes the toolbar box text and the spinner's search mode and asks StandardsPresenter
 * for page 1. The presenter answers with initSuccess for a fresh search, with loadMoreSuccess for
 * a further page, and with loadMoreFail when a further page fails. Tapping a chapter opens the
 * detail screen with the document id, chapter id and current box text as highlight.
 */
package com.za.education.page.Standards;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.SimpleItemAdapter;
import com.za.education.adapter.StandardExpandableAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Chapter;
import com.za.education.bean.Document;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.KeyboardUtils;
import com.za.education.widget.SExpandableListView;

@Route(path = "/service/standards")
public class StandardsActivity extends BaseActivity<StandardsContract.StandardsView, StandardsContract.StandardsBasePresenter>
    implements StandardsContract.StandardsView {

  public static final String TAG = "StandardsActivity";

  @AnnotationsUtil.ViewInject(viewId = R.id.ll_searchFilter)
  private LinearLayout searchFilterLayout;

  @AnnotationsUtil.ViewInject(viewId = R.id.v_spinner)
  private Spinner spinner;

  @AnnotationsUtil.ViewInject(viewId = R.id.sexpendlist_view)
  private SExpandableListView expandableListView;

  @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
  private LinearLayout emptyView;

  @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
  private TextView errorText;

  private StandardExpandableAdapter adapter;
  private StandardsPresenter presenter;
  private int groupPosition;
  private int childPosition;
  private String searchKey;
  private boolean searchEnsure;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setBackgroundColor(R.color.colorCardPagerBg);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initialize() {
    // Must run before the spinner adapter is built, since it fills presenter.filterItems.
    presenter.init();

    mToolBarData.setShowSearchBox(true, "搜索法规", editorActionListener);
    requestToolBar();

    SimpleItemAdapter spinnerAdapter = new SimpleItemAdapter(this, presenter.filterItems);
    // initialize makes no explicit search call. Spinner reports its initial selection through
    // onItemSelected once laid out, which starts the first search, and every later mode change
    // searches again.
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        search();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    spinner.setAdapter(spinnerAdapter);

    searchFilterLayout.setVisibility(View.VISIBLE);

    // Load-more requests arrive through loadingListener, which fetches the next page with the
    // saved query.
    expandableListView.setLoadingMoreEnabled(true);
    expandableListView.setmLoadingListener(loadingListener);

    expandableListView.setOnGroupClickListener(groupClickListener);
    expandableListView.setOnChildClickListener(childClickListener);
    expandableListView.setOnGroupCollapseListener(groupCollapseListener);
    expandableListView.setOnGroupExpandListener(groupExpandListener);

    adapter = new StandardExpandableAdapter(this);
    expandableListView.setAdapter(adapter);
  }

  TextView.OnEditorActionListener editorActionListener = this::onEditorAction;

  /**
   * Consumes only the keyboard's search action; any other action returns false so default handling
   * still applies.
   */
  private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      search();
      return true;
    }
    return false;
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.iv_search:
        search();
        // The search icon also hides the keyboard; the keyboard's search action does not.
        KeyboardUtils.hideKeyboard(activity);
        break;
    }
  }

  private void search() {
    searchKey = mFxRelativeLayout.getSearchBoxKey();
    // The search mode is matched by value: only an option whose value is 强条搜索 turns on the ensure
    // flag passed to the presenter.
    searchEnsure = presenter.filterItems.get(spinner.getSelectedItemPosition()).getValue().equals("强条搜索");
    presenter.loadDocuments(true, searchKey, searchEnsure);
  }

  SExpandableListView.LoadingListener loadingListener = new SExpandableListView.LoadingListener() {
    @Override
    public void onLoadMore() {
      // Uses the search text and the filter of the last search that started page 1.
      presenter.loadDocuments(false, searchKey, searchEnsure);
    }
  };

  ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
      StandardsActivity.this.groupPosition = groupPosition;
      // Returning false leaves the default expand or collapse to the list.
      return false;
    }
  };

  ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
      StandardsActivity.this.groupPosition = groupPosition;
      StandardsActivity.this.childPosition = childPosition;
      Document document = (Document) adapter.getGroup(StandardsActivity.this.groupPosition);
      Chapter chapter = (Chapter) adapter.getChild(StandardsActivity.this.groupPosition, StandardsActivity.this.childPosition);
      // Highlight uses the box text at tap time, which can differ from searchKey if the box was
      // edited after the last search.
      openActivity("/service/standardDetail", false, "DocumentId", document.getId(),
          "ChapterId", chapter.getId(), "Highlight", mFxRelativeLayout.getSearchBoxKey());
      return false;
    }
  };

  ExpandableListView.OnGroupCollapseListener groupCollapseListener = new ExpandableListView.OnGroupCollapseListener() {
    @Override
    public void onGroupCollapse(int groupPosition) {
    }
  };

  ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener() {
    @Override
    public void onGroupExpand(int groupPosition) {
    }
  };

  @Override
  public StandardsContract.StandardsBasePresenter getPresenter() {
    if (presenter == null) {
      presenter = new StandardsPresenter();
    }
    return presenter;
  }

  @Override
  public void initSuccess() {
    // presenter.documents was cleared when page 1 was requested, so it now holds only this first
    // page.
    presenter.documents.addAll(presenter.moreDocuments);
    if (CollectionUtil.isEmpty(presenter.documents)) {
      errorText.setText("暂无数据");
      emptyView.setVisibility(View.VISIBLE);
      expandableListView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.GONE);
      expandableListView.setVisibility(View.VISIBLE);
      adapter.setDocuments(presenter.documents);
    }
    // Paging stops once the adapter holds at least totalCount items. With 25 in total and 20
    // shown, more stays possible; after a page of 5 arrives, 25 >= 25 ends it.
    expandableListView.setNoMore(adapter.getDocuments().size() >= presenter.totalCount);
  }

  @Override
  public void loadMoreSuccess() {
    // Further pages go only to the adapter, not to presenter.documents, so the adapter's count is
    // the one compared with totalCount.
    adapter.addDocuments(presenter.moreDocuments);
    expandableListView.setNoMore(adapter.getDocuments().size() >= presenter.totalCount);
  }

  @Override
  public void loadMoreFail(String errMessage) {
    // Stops paging after a failed page; the next fresh search recomputes it in initSuccess.
    expandableListView.setNoMore(true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_standards;
  }

  @Override
  public String getTagName() {
    return TAG;
  }
}
