/*
 * Fetches one place's hazard list through CheckApi and passes the result to the view. init must
 * run first, because it reads placeId from the view's bundle and loads the supervision-type
 * options. loadDangers sends placeId and keyword, and on a successful response parses the data
 * into dangers before asking the view to render. A failure of that same request is routed to
 * initViewToError.
 */
package com.za.education.page.DangerList;

import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.DangerList;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.response.RespDangerList;
import com.za.education.util.JsonUtils;

import java.util.List;

public class DangerListPresenterImpl extends DangerListContract.DangerListPresenter {
    protected CheckApi repository = new CheckApi();
    ConfigOptions itemRepository = new ConfigOptions();

    protected List<DangerList> dangers;
    /**
     * Sent with every request; nothing in this class changes it from empty.
     */
    protected String keyword = "";

    public List<SimpleItem> dangerItems;
    private Integer placeId;

    public void init() {
        // getInt returns 0 when the "placeId" key is absent, so placeId is then 0.
        placeId = view.getBundle().getInt("placeId");
        dangerItems = itemRepository.getSupervisionTypeOptions();
    }

    public void loadDangers(boolean showLoadingDialog) {
        if (showLoadingDialog) {
            view.showLoadingDialog();
        }

        // The success handler runs as a side step before the observer from createObserver receives
        // the response.
        repository.listDangers(placeId, keyword)
            .doOnSuccess(list -> onDangersLoaded(list))
            .subscribe(createObserver());
    }

    /**
     * The dialog is dismissed whatever the success flag is. When isSuccess is false, dangers is
     * left as it was and the view is not updated. A parse failure propagates as an exception.
     */
    private void onDangersLoaded(RespDangerList list) throws Exception{
        view.dismissLoadingDialog();
        if (list.isSuccess()) {
            dangers = JsonUtils.parseArray(list.getData(), DangerList.class);
            view.initViewToValue();
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        // Only failures whose tag exactly matches the list request move the view into its error
        // state. Other urls get the base handling only.
        if ("api/que/listDanger".equals(tag)) {
            view.initViewToError(message);
        }
    }
}
