/*
 * Drives the archive entry screen. init loads option lists from local config, then picks a record
 * from the launch bundle or from the first stored draft for the current user's phone. If neither
 * exists, it starts a new record at the last known location. A draft with status -1 is restored
 * for editing; any other record is fetched from the server and marked viewOnly. Each path sets
 * dataStatus through updateStatus and keeps a clone in savedArchives. save writes to the local
 * database off the main thread. submitArchives posts to the server, deletes the draft, refreshes
 * the stored user and notifies the view.
 */
package com.za.education.page.Post;

import android.text.TextUtils;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.api.QrCodeApi;
import com.za.education.api.UserApi;
import com.za.education.bean.Archives;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.Community;
import com.za.education.bean.ConfigCategory;
import com.za.education.bean.EquipmentSchool;
import com.za.education.bean.License;
import com.za.education.bean.LocationInfo;
import com.za.education.bean.NetException;
import com.za.education.bean.SchoolCart;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqArchives;
import com.za.education.bean.response.RespArchivesDetail;
import com.za.education.bean.response.RespCommunity;
import com.za.education.bean.response.RespPostData;
import com.za.education.bean.response.RespSystemUser;
import com.za.education.bean.response.RespUser;
import com.za.education.dao.ArchivesDao;
import com.za.education.util.JsonUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PostPresenter extends PostContract.PostPresenterBase {
    /**
     * Each key is a category group, and its list holds the categories that belong to that group.
     */
    protected Map<SimpleItem, List<SimpleItem>> categoryMap;
    protected List<SimpleItem> businessStatusOptions, hasOptions, enterpriseTypeOptions;
    protected Map<String, String> extras;
    protected SimpleItem topCategory, category, communityItem;
    protected ConfigOptions localData = new ConfigOptions();
    private CollectionApi archivesApi = new CollectionApi();
    private ArchivesDao archivesDao = new ArchivesDao();
    private UserApi systemUserApi = new UserApi();
    private QrCodeApi communityApi = new QrCodeApi();
    /**
     * Becomes true only after a server detail response succeeds.
     */
    protected boolean detailLoaded = false;
    /**
     * archives is the working record. savedArchives is a clone taken whenever a record is created,
     * restored or loaded.
     */
    public Archives archives, savedArchives;
    protected List<RespSystemUser> systemUsers = new ArrayList<>();
    protected String uniqCode = "";
    protected boolean viewOnly = false;
    protected LocationInfo location;
    protected List<Community> communities = new ArrayList<>();
    int action;
    protected int tag = 0;
    protected boolean editable = true;
    /**
     * Holds the submit response until the follow-up user fetch succeeds, then supplies the id and
     * share URL for submitSuccess.
     */
    RespPostData postData = null;
    public DataStatus dataStatus;

    /**
     * Returns the group key whose child list contains an item with topCategory's id, or null when
     * the map is empty or nothing matches. topCategory must be set whenever the map is non-empty.
     * Example: with GroupA holding ids 3 and 5 and topCategory id 5, the result is GroupA.
     */
    protected SimpleItem findTopCategoryGroup() {
        if (categoryMap != null && categoryMap.size() > 0) {
            for (SimpleItem key : categoryMap.keySet()) {
                List<SimpleItem> children = categoryMap.get(key);
                for (SimpleItem searchItem : children) {
                    if (searchItem.getId() == topCategory.getId()) {
                        return key;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the first key in the map's iteration order, or null for a null or empty map.
     */
    protected SimpleItem firstCategoryGroup() {
        SimpleItem topItem = null;
        if (categoryMap != null && categoryMap.size() > 0) {
            for (SimpleItem key : categoryMap.keySet()) {
                return key;
            }
        }
        return topItem;
    }

    /**
     * Order matters here: the option lists and bundle values are read first, and category defaults
     * to the first group, which loadCategory may later replace. The stored user must be non-null,
     * because its phone number is read immediately.
     */
    public void init() {
        enterpriseTypeOptions = localData.getEnterpriseTypeOptions();
        categoryMap = localData.getCategoryGroups();
        extras = localData.getPlaceInfoMap();
        businessStatusOptions = localData.getBusinessStatusOptions();
        hasOptions = localData.getHasOptions();
        uniqCode = view.getBundle().getString("uniqCode");
        tag = view.getBundle().getInt("tag", 0);
        // 判断本地以由数据
        Archives remoteArchives = view.getBundle().getParcelable("Archives");
        action = view.getBundle().getInt("PostAction");
        location = AppDataStore.getInstance().getLastLocation();
        category = firstCategoryGroup();
        List<Archives> localArchives = archivesDao.findArchivesByPhone(AppDataStore.getInstance().getUser().getPhone());
        // A local draft is used only when the bundle carried no Archives.
        if (!CollectionUtil.isEmpty(localArchives) && remoteArchives == null) {
            remoteArchives = localArchives.get(0);
        }

        if (remoteArchives == null) {
            archives = new Archives();
            // location is dereferenced directly, so a last location must already be stored.
            archives.getPlace().setLatitude(location.getLatitude());
            archives.getPlace().setLongitude(location.getLongitude());
            archives.setPhone(AppDataStore.getInstance().getUser().getPhone());
            archives.getPlace().setStartTime(System.currentTimeMillis());
            if (!TextUtils.isEmpty(uniqCode)) {
                archives.getPlace().setUniqCode(uniqCode);
            } else {
                archives.getPlace().setUniqCode("");
            }
            // Action 1 starts in SUBMIT; any other action starts in SUBMIT_SAVE.
            if (action == 1) {
                updateStatus(DataStatus.SUBMIT);
            } else {
                updateStatus(DataStatus.SUBMIT_SAVE);
            }
            savedArchives = archives.clone();
        } else { // 本地存在数据
            // Status -1 marks a locally saved draft. The view is filled before the status update,
            // and the draft's own uniqCode replaces the one from the bundle.
            if (remoteArchives.getStatus() == -1) {
                //加载上次保存的状态，恢复
                archives = remoteArchives;
                view.initValueFromLocalToView();
                updateStatus(DataStatus.SUBMIT_SAVE);
                uniqCode = archives.getPlace().getUniqCode();
                loadCategory();
                savedArchives = archives.clone();
                if (archives.getPlace().getCommunity() != null) {
                    communityItem = new SimpleItem(archives.getPlace().getCommunityId(), archives.getPlace().getCommunity().getName());
                }
            } else {
                // Any other status comes from the server, so the record is fetched asynchronously
                // and opened read-only.
                viewOnly = true;
                loadArchives(remoteArchives.getCollectionId());
            }
        }
        // Runs on every path, in silent mode, so no dialog is shown and getCommunitiesSuccess is
        // not called.
        loadCommunities(true);
    }

    private void loadCategory() {
        // Without a place or with a category id of 0 or below, the default category from
        // firstCategoryGroup stays in place.
        if (archives.getPlace() == null || archives.getPlace().getCategoryId() <= 0) {
            return;
        }
        // getCategory's result is used without a null check, so the config must contain this id.
        ConfigCategory configCategory = AppDataStore.getInstance().getConfig().getCategory(archives.getPlace().getCategoryId());
        // topCategory is set first because findTopCategoryGroup matches against its id.
        topCategory = new SimpleItem(archives.getPlace().getCategoryId(), configCategory.getTopCategory());
        category = findTopCategoryGroup();
    }

    public void updateStatus(DataStatus status) {
        // The field is assigned before setDataStatus is called, because the view reads dataStatus
        // inside that callback.
        this.dataStatus = status;
        view.setDataStatus();
    }

    private void loadArchives(int collectionId) {
        view.showProgressBar();
        // A PagerRole of 2 is passed as a boolean flag. The progress bar shown here is dismissed
        // in loadSystemUsers, which runs only after a successful response.
        archivesApi.getArchiveDetail(collectionId, view.getBundle().getInt("PagerRole") == 2).doOnSuccess((RespArchivesDetail response) -> {
            if (response.isSuccess()) {
                detailLoaded = true;
                archives = new Archives(response);
                view.initValueFromServerToView();
                // Action 2 reopens a server record for submission; otherwise it is shown as DONE.
                if (action == 2) {
                    updateStatus(DataStatus.SUBMIT);
                } else {
                    updateStatus(DataStatus.DONE);
                }
                savedArchives = archives.clone();
                loadSystemUsers();
            }
        }).subscribe(createObserver());
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // Every failure reported here goes to initDataFail, whatever its tag.
        view.initDataFail();
    }

    public void save() {
        if (archives == null) {
            return;
        }
        view.showLoadingDialog();
        // The DAO write runs on Schedulers.io and the callbacks run on the main thread. The
        // success callback calls saveSuccess for any emitted value, and only a thrown error shows
        // the 'save failed' toast.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(Boolean.valueOf(archivesDao.saveArchives(archives)));
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            view.dismissLoadingDialog();
            view.saveSuccess();
        }, throwable -> {
            view.dismissLoadingDialog();
            view.showToast("保存失败");
        });
    }

    public void submitArchives() {
        view.showLoadingDialog();
        // 移除数据库表，上传后的数据
        archivesApi.submitCollectUnit(new ReqArchives(archives))
                .flatMap(response -> {
                    // On success, the local draft is deleted and the response kept before the user
                    // is re-fetched.
                    if (response.isSuccess()) {
                        archivesDao.deleteArchives(archives.getId());
                        postData = response;
                        return systemUserApi.getUser();
                    } else {
                        // Turning a rejected response into Single.error skips the user fetch and
                        // sends the failure to the observer.
                        return Single.error(NetException.serverException("api/collection/collectUnit", response.getMessage()));
                    }
                })
                .doOnSuccess((RespUser response) -> {
                    view.dismissLoadingDialog();
                    // If the user fetch itself is not successful, the dialog closes with no toast
                    // and no submitSuccess.
                    if (response.isSuccess()) {
                        view.showToast("录入成功");
                        User user = new User(response);
                        user.setLogin(true);
                        // The refreshed user replaces the stored one and is marked logged in
                        // before event UPDATE_USER_PROFILE is sent; submitSuccess tells the lists and closes the
                        // screen.
                        AppDataStore.getInstance().setUser(user);
                        view.sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_USER_PROFILE));
                        view.submitSuccess(postData.getCollectionId(), postData.getShareUrl());
                    }
                }).subscribe(createObserver());
    }

    public boolean hasLicense() {
        // Returns true when at least one license has a non-empty URL. For example, URLs "" and
        // "a.jpg" give true. archives must be non-null.
        if (CollectionUtil.isEmpty(archives.getLicenses())) {
            return false;
        }

        for (License lic : archives.getLicenses()) {
            if (!StringUtils.isEmpty(lic.getLicenseUrl())) {
                return true;
            }
        }

        return false;
    }

    public void loadSystemUsers() {
        systemUserApi.getSystemUsers().doOnSuccess((RespSystemUser response) -> {
            // This closes the progress bar opened by loadArchives.
            view.dismissProgressBar();
            if (response.isSuccess()) {
                // A successful response replaces the systemUsers list with the parsed one.
                systemUsers = JsonUtils.parseArray(response.getData(), RespSystemUser.class);
            }
        }).subscribe(createObserver());
    }

    public void loadCommunities(boolean silent) {
        // silent skips both the loading dialog and getCommunitiesSuccess, but the 'no communities
        // yet' toast still shows when the list comes back empty.
        if (!silent) view.showLoadingDialog();
        archivesApi.getCommunities()
                .doOnSuccess((RespCommunity response) -> {
                    view.dismissLoadingDialog();
                    // The list is rebuilt from scratch, so repeated calls never duplicate entries.
                    communities.clear();
                    List<RespCommunity> list = JsonUtils.parseArray(response.getData(), RespCommunity.class);
                    for (RespCommunity rc : list) {
                        Community c = new Community(rc);
                        communities.add(c);
                    }
                    if (CollectionUtil.isEmpty(communities)) {
                        view.showToast("辖区还没有创建");
                    } else {
                        if (!silent) {
                            view.getCommunitiesSuccess();
                        }
                    }
                }).subscribe(createObserver());
    }

    /**
     * Builds a new list on each call. It is separate from the enterpriseTypeOptions field.
     */
    public List<SimpleItem> communitySimpleItems() {
        // Each item pairs a community id with its name, the same shape init uses for
        // communityItem.
        List<SimpleItem> communityItems = new LinkedList<>();
        for (Community c : communities) {
            communityItems.add(new SimpleItem(c.getCommunityId(), c.getName()));
        }
        return communityItems;
    }

    @Override
    protected void replaceUploadedPath(String uploadPath, String serverPath) {
        // After the base class handles the upload, a local upload path is swapped for its server
        // path in school carts first, then in school equipment.
        super.replaceUploadedPath(uploadPath, serverPath);
        boolean find = false;
        if (!CollectionUtil.isEmpty(archives.getmSchoolCarts())) {
            for (SchoolCart cart : archives.getmSchoolCarts()) {
                // Within a cart, only the first matching index of each list is replaced. Both
                // lists of the same cart may match, and the scan stops after the first cart where
                // anything matched.
                for (int i = 0; i < cart.getListLicence().size(); i++) {
                    if (cart.getListLicence().get(i).equals(uploadPath)) {
                        find = true;
                        cart.getListLicence().set(i, serverPath);
                        break;
                    }
                }

                for (int i = 0; i < cart.getListLineImage().size(); i++) {
                    if (cart.getListLineImage().get(i).equals(uploadPath)) {
                        find = true;
                        cart.getListLineImage().set(i, serverPath);
                        break;
                    }
                }

                if (find) {
                    break;
                }
            }
        }

        if (!CollectionUtil.isEmpty(archives.getEquipmentsSchool())) {
            for (EquipmentSchool edu : archives.getEquipmentsSchool()) {
                // getPhoto is dereferenced directly, so each equipment entry needs a non-null
                // photo. A photo match ends the whole equipment scan. Otherwise, the first
                // matching image of each entry is replaced and the scan moves on to the next
                // entry.
                if (edu.getPhoto().equals(uploadPath)) {
                    edu.setPhoto(serverPath);
                    break;
                }
                for (int i = 0; i < edu.getListImages().size(); i++) {
                    if (edu.getListImages().get(i).equals(uploadPath)) {
                        edu.getListImages().set(i, serverPath);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onImagesUploaded() {
        super.onImagesUploaded();
        // After the base handling, the progress bar is closed and the view is told that the
        // uploads finished.
        view.dismissProgressBar();
        view.uploadFilesSuccess();
    }

    /**
     * SUBMIT is used for new records with action 1 and for server records with action 2.
     * SUBMIT_SAVE covers other new records and restored drafts, and DONE covers the remaining
     * server records.
     */
    public enum DataStatus {
        SUBMIT, SUBMIT_SAVE, DONE
    }
}
