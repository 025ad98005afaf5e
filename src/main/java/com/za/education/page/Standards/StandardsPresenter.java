/*
 * Loads search-mode options and the chosen category, then runs paged document searches for the
 * list screen. Each response's items become moreDocuments and are reported to the view, which
 * merges them for a first page or appends them for a further page. Failures of the search request
 * are routed the same way through firstPage.
 */
package com.za.education.page.Standards;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.api.DocumentApi;
import com.za.education.bean.Document;
import com.za.education.bean.DocumentCategory;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespDocument;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class StandardsPresenter extends StandardsContract.StandardsBasePresenter {

  private ConfigOptions dictionaryRepository = new ConfigOptions();
  private DocumentApi repository = new DocumentApi();

  private int page = 0;
  protected int totalCount = 0;
  /**
   * Whether the latest request was a fresh search; onRequestFailed uses it to route errors.
   */
  private boolean firstPage = true;
  protected List<SimpleItem> filterItems;
  protected List<Document> documents = new ArrayList<>();
  protected List<Document> moreDocuments = new ArrayList<>();
  protected DocumentCategory category;

  public void init() {
    // Must be called before the view builds its spinner, which reads filterItems.
    filterItems = dictionaryRepository.getSearchModeOptions();
    // the category picked on the category page, or null for every document
    category = view.getBundle() == null ? null : view.getBundle().getParcelable("DocumentCategory");
  }

  protected void loadDocuments(boolean first, String query, boolean ensure) {
    this.firstPage = first;
    if (first) {
      documents.clear();
      page = 0;
      view.showProgressBar();
    }
    // page is incremented before the request, so a fresh search asks for page 1 and each load-more
    // asks for the next: 1, then 2, then 3. A null category id searches all categories.
    repository.searchDocuments(++page, AppConfig.pageSize, query, category == null ? null : category.getId(), ensure)
        .doOnSuccess(response -> handleDocuments(first, response))
        .subscribe(createObserver());
  }

  private void handleDocuments(boolean first, BasicRespList response) throws Exception {
    view.dismissProgressBar();
    if (response.isSuccess()) {
      totalCount = response.getTotalCount();
      // Cleared per response so moreDocuments holds only the latest page, which the view reads in
      // its callback.
      moreDocuments.clear();
      List<RespDocument> list = JsonUtils.parseArray(response.getList(), RespDocument.class);
      if (!CollectionUtil.isEmpty(list)) {
        for (RespDocument r : list) {
          Document item = new Document(r);
          moreDocuments.add(item);
        }
      }
      // Uses the first flag captured with this request, not the firstPage field.
      if (first) {
        view.initSuccess();
      } else {
        view.loadMoreSuccess();
      }
    }
  }

  @Override
  public void onRequestFailed(String tag, String message) {
    super.onRequestFailed(tag, message);
    // Failures for this tag go to the error view for a fresh search, else to loadMoreFail.
    if ("document/searchJyj".equals(tag)) {
      if (firstPage) {
        view.showErrView(message);
      } else {
        view.loadMoreFail(message);
      }
    }
  }
}
