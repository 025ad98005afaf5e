/*
 * Loads document categories for the category screen and turns each response item into a
 * DocumentCategory. It then tells the view through initSuccess, or shows an error view when the
 * list is empty.
 */
package com.za.education.page.Standard;

import com.common.util.CollectionUtil;
import com.za.education.api.DocumentApi;
import com.za.education.bean.DocumentCategory;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespDocumentCategory;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class StandardPresenter extends StandardContract.StandardBasePresenter {

  private DocumentApi repository = new DocumentApi();

  protected List<DocumentCategory> categories = new ArrayList<>();

  public void init() {
    view.showProgressBar();
    repository.getCategories()
        .doOnSuccess(this::handleCategoriesResponse)
        .subscribe(createObserver());
  }

  /**
   * A response that is not successful only dismisses the progress bar here.
   */
  private void handleCategoriesResponse(BasicResp response) throws Exception {
    view.dismissProgressBar();
    if (response.isSuccess()) {
      // Cleared only once a successful response arrives, so a failed reload keeps the categories
      // already held.
      categories.clear();
      List<RespDocumentCategory> list = JsonUtils.parseArray(response.getData(), RespDocumentCategory.class);
      if (CollectionUtil.isEmpty(list)) {
        view.showErrView("没有数据");
      } else {
        for (RespDocumentCategory item : list) {
          categories.add(new DocumentCategory(item));
        }
        view.initSuccess();
      }
    }
  }

}
