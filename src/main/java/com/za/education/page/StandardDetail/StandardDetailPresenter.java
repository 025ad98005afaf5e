/*
 * Reads the document id, starting chapter id and highlight text from the screen's bundle. It loads
 * that document with the highlight and calls initSuccess once it is built.
 */
package com.za.education.page.StandardDetail;

import com.za.education.api.DocumentApi;
import com.za.education.bean.Document;
import com.za.education.bean.response.RespDocument;

public class StandardDetailPresenter extends StandardDetailContract.StandardDetailBasePresenter {

  private DocumentApi repository = new DocumentApi();

  private int documentId;
  /**
   * The activity overwrites this on each chapter tap, and refreshChapter reads it.
   */
  protected int chapterId;
  protected String highlight;
  protected Document document;

  public void init() {
    documentId = view.getBundle().getInt("DocumentId");
    chapterId = view.getBundle().getInt("ChapterId");
    // Missing int keys read as 0 and a missing Highlight as an empty string.
    highlight = view.getBundle().getString("Highlight", "");
    loadDocument();
  }

  private void loadDocument() {
    view.showProgressBar();
    repository.getDocument(documentId, highlight)
        .doOnSuccess(this::handleDocument)
        .subscribe(createObserver());
  }

  private void handleDocument(RespDocument response) throws Exception {
    view.dismissProgressBar();
    if (response.isSuccess()) {
      document = new Document(response);
      view.initSuccess();
    }
  }

}
