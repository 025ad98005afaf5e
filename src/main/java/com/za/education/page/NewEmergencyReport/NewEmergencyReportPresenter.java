/*
 * Holds the report form's state for the activity: option lists, the recipient list, the selected
 * recipients, coordinates and the pending title, content and address. init loads the dictionary
 * options and requests the recipient list, and collectSelectedUsers derives ids and names from the
 * users' selected flags. submitReport stores the text fields and starts the image upload; the
 * onImagesUploaded hook then builds the request from all stored state and sends it. The activity
 * reads and mutates the public lists directly: types is filled in place, while init replaces
 * categories and the other option lists.
 */
package com.za.education.page.NewEmergencyReport;

import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.api.EmergencyApi;
import com.za.education.api.UserApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.LocationInfo;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqRankUser;
import com.za.education.bean.request.ReqSendReport;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespUser;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class NewEmergencyReportPresenter extends NewEmergencyReportContract.NewEmergencyReportBasePresenter {
    private UserApi userService;
    private EmergencyApi reportService;
    /**
     * Defaults come from the last known location in init; the activity overwrites them when a map
     * point is picked.
     */
    protected double latitude;
    protected double longitude;
    /**
     * Kept between submitReport and sendReport, because the request is sent only after the images
     * are uploaded.
     */
    private String title;
    private String content;
    private String address;
    protected ConfigOptions dictionaryService;
    /**
     * Replaced by the recipient page result and refilled by onUsersLoaded; each user's selected
     * flag decides who is collected.
     */
    public List<User> users;
    /**
     * Parallel lists, rebuilt together and in the same order by collectSelectedUsers.
     */
    public List<Integer> selectedUserIds;
    public List<String> selectedUserNames;
    /**
     * Filled in place by the activity's updateReportTypes; it stays empty until a category is
     * chosen.
     */
    public List<SimpleItem> types;
    public List<SimpleItem> categories;
    public List<SimpleItem> alarmOptions;
    public List<SimpleItem> sexes;
    public List<SimpleItem> moodOptions;

    /**
     * Every list starts empty and non-null, so the activity can use them before init runs or
     * before a network reply arrives.
     */
    public NewEmergencyReportPresenter() {
        this.users = new ArrayList<>();
        this.selectedUserIds = new ArrayList<>();
        this.selectedUserNames = new ArrayList<>();
        this.userService = new UserApi();
        this.reportService = new EmergencyApi();
        this.types = new ArrayList<>();
        this.categories = new ArrayList<>();
        this.dictionaryService = new ConfigOptions();
        this.sexes = new ArrayList<>();
        this.alarmOptions = new ArrayList<>();
        this.moodOptions = new ArrayList<>();
    }

    public void init() {
        LocationInfo last = AppDataStore.getInstance().getLastLocation();
        if (last != null) {
            this.latitude = last.getLatitude();
            this.longitude = last.getLongitude();
        }
        // Needs the attached view's context, so init must run after the view is set.
        this.categories = this.dictionaryService.getEmergencyEducationOptions(this.view.getContext());
        this.sexes = this.dictionaryService.getGenderOptions();
        this.alarmOptions = this.dictionaryService.getYesNoOptions();
        this.moodOptions = this.dictionaryService.getStabilityOptions();
        // Sent last; the list arrives asynchronously and can land after the form is already shown.
        this.loadRankUsers();
    }

    public void loadRankUsers() {
        ReqRankUser reqRankUser = new ReqRankUser();
        reqRankUser.setIsUp(2);
        reqRankUser.setIsThis(1);
        // The response is handled in doOnSuccess before the observer from createObserver receives
        // it.
        this.userService.rankUsers(reqRankUser).doOnSuccess(new Consumer<BasicResp>() {
            @Override
            public void accept(BasicResp response) throws Exception {
                NewEmergencyReportPresenter.this.onUsersLoaded(response);
            }
        }).subscribe(this.createObserver());
    }

    private void onUsersLoaded(BasicResp response) throws Exception {
        // On failure the previous users are kept; on success they are replaced by the parsed list.
        if (response.isSuccess()) {
            this.users.clear();
            for (RespUser respUser : JsonUtils.parseArray(response.getData(), RespUser.class)) {
                this.users.add(new User(respUser));
            }
        }
    }

    /**
     * Only stores the values. The request itself is sent by sendReport, which onImagesUploaded
     * calls.
     */
    public void submitReport(String title, String content, String address) {
        this.title = title;
        this.content = content;
        this.address = address;
        uploadImages("emergency");
    }
    /**
     * 实际发送报送接口。
     *
     */
    public void sendReport() {
        ReqSendReport submitReport = new ReqSendReport(this.title, this.content, this.imagePaths, this.address, this.latitude, this.longitude, this.selectedUserIds);
        // The dialog is dismissed in onReportSent, which runs when the send succeeds and reaches
        // doOnSuccess.
        this.view.showLoadingDialog();
        this.reportService.sendDisaster(submitReport).doOnSuccess(new Consumer<BasicResp>() {
            @Override
            public void accept(BasicResp response) throws Exception {
                NewEmergencyReportPresenter.this.onReportSent(response);
            }
        }).subscribe(this.createObserver());
    }
    private void onReportSent(BasicResp response) throws Exception {
        this.view.dismissLoadingDialog();
        // On success, event REFRESH_REPORT_LIST is posted and the screen closes. On failure, only the loading
        // dialog is dismissed.
        if (response.isSuccess()) {
            this.view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_REPORT_LIST));
            this.view.destoryActivity();
        }
    }

    /**
     * Clears both lists first, so repeated calls don't duplicate entries. With no user selected,
     * both lists end empty, which onSubmitClick rejects.
     */
    public void collectSelectedUsers() {
        this.selectedUserIds.clear();
        this.selectedUserNames.clear();
        for (User user : this.users) {
            if (user.isSelected()) {
                this.selectedUserIds.add(user.getId());
                this.selectedUserNames.add(user.getName());
            }
        }
    }

    /**
     * Runs once the images are uploaded, and only then is the request built from the stored title,
     * content, address and imagePaths.
     */
    @Override
    public void onImagesUploaded() {
        sendReport();
    }
}
