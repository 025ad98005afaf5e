/*
 * Prepares one collection record (a Common) for editing, then saves it locally or uploads it. init
 * reads the bundle's "Waterhead" record and its "PostAction" flag. It then starts a blank record,
 * reopens a record with status -1 in place, or fetches the record by id through loadCommon, and
 * after that loads communities. setStatus stores a DataStatus and asks the view to show the
 * matching actions. saveWaterhead writes the record through ArchivesDao on an IO thread, and
 * uploadWaterhead posts it to the server.
 */
package com.za.education.page.PostWaterhead;

import com.common.util.CollectionUtil;
import com.za.education.api.AppDataStore;
import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.Common;
import com.za.education.bean.Community;
import com.za.education.bean.PlaceInfo;
import com.za.education.bean.PublicFacility;
import com.za.education.bean.PublicField;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqPublicPlace;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespCommon;
import com.za.education.bean.response.RespCommunity;
import com.za.education.dao.ArchivesDao;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PostWaterheadPresenter extends PostWaterheadContract.PostWaterheadBasePresenter {
	protected List<PublicFacility> publicFacilities;
	protected Map<SimpleItem, List<SimpleItem>> categoryMap;	//[{产品1，[品类1...]},...]
	protected SimpleItem selectedCommunity, selectedProduct, selectedCategory;
	protected List<SimpleItem> productItems,categoryItems,unusedItems;
	protected PlaceInfo placeInfo;
	protected int pageIndex = -1;
	protected Common waterhead = new Common();
	protected ArrayList<PublicField> publicFields = new ArrayList<PublicField>();
	protected List<Community> communities = new ArrayList<>();
	/**
	 * postAction comes from the bundle: 1 and 2 pick different statuses in init and loadCommon,
	 * and 1 also deletes the local row after a successful upload.
	 */
	protected int postAction, uploadedId=0;
	protected boolean isNewWaterhead = false;
	protected ConfigOptions dataManager = new ConfigOptions();
	private CollectionApi communityRepository = new CollectionApi();
	private ArchivesDao waterheadRepository = new ArchivesDao();
	public DataStatus dataStatus;

	public void init() {
		publicFacilities = AppDataStore.getInstance().getConfig().getPublicFacilities();
		categoryMap = dataManager.getPublicFacilityGroups(false);
		// Depends on categoryMap being set on the line above; a null or empty map leaves the
		// product null.
		selectedProduct = firstProductItem();
		productItems = dataManager.getPhotoSourceOptions();
		categoryItems = dataManager.getHasOptions();

		placeInfo = new PlaceInfo();

		Common com = view.getBundle().getParcelable("Waterhead");
		postAction = view.getBundle().getInt("PostAction");
//			如果是新的采集数据
		if (com == null) {
			waterhead = new Common();
			isNewWaterhead = true;
			waterhead.setPhone(AppDataStore.getInstance().getUser().getPhone());
//			如果是可以直接提交
			if (postAction == 1){
				setStatus(DataStatus.SUBMIT);
			}
//			如果是需要再次编辑才提交
			else {
				setStatus(DataStatus.SUBMIT_SAVE);
			}
		} else {	//编辑数据库里的采集数据
			// A record with status -1 is edited in place and counts as new, so it is not fetched
			// again.
			if (com.getStatus() == -1) {
				isNewWaterhead = true;
				waterhead = com;
				if (waterhead.getPlaceInfo() != null) {
					imagePaths.addAll(waterhead.getPlaceInfo().getListImages());
				}
				selectCategoryFromWaterhead();
				view.initValueToView();
				setStatus(DataStatus.SUBMIT_SAVE);
				// With an id set, the stored product and category ids and names replace the
				// selections, and the community too when both its id and name exist.
				if (waterhead.getId() != null) {
					selectedProduct = new SimpleItem(waterhead.getProductId(), waterhead.getProduct());
					selectedCategory = new SimpleItem(waterhead.getCategoryId(), waterhead.getCategoryName());
					if (waterhead.getCommunityId() != null && waterhead.getCommunityName() != null) {
						selectedCommunity = new SimpleItem(waterhead.getCommunityId(), waterhead.getCommunityName());
					}
				}
				view.initPhotos();
			} else {
				// Any other record is fetched by id; the view is filled later in loadCommon's
				// callback.
				loadCommon(com.getId());
			}
		}
		loadCommunities();
	}

	/**
	 * Rebuilds communities from the response data and selects the first entry unless a restored
	 * record already set selectedCommunity; an empty result shows a toast instead.
	 */
	public void loadCommunities() {	//获取小区列表
		communityRepository.getCommunities()
				.doOnSuccess(new Consumer<RespCommunity>() {
					@Override
					public void accept(RespCommunity respCommunity) throws Exception {
						view.dismissLoadingDialog();
						communities.clear();
						List<RespCommunity> communityResponses = JsonUtils.parseArray(respCommunity.getData(), RespCommunity.class);
						if (!CollectionUtil.isEmpty(communityResponses)) {
							for (RespCommunity respCom : communityResponses){
								Community community = new Community(respCom);
								communities.add(community);
							}
						}

						if (!CollectionUtil.isEmpty(communities)){
							if (selectedCommunity == null){
								selectedCommunity = new SimpleItem(communities.get(0).getCommunityId(), communities.get(0).getName());
							}
						}else {
							view.showToast("辖区还没有创建");
						}
					}
				})
				.subscribe(createObserver());
	}

	/**
	 * On a successful response this rebuilds waterhead, restores its images and category, sets the
	 * status and fills the view; an unsuccessful response only hides the progress bar.
	 */
	public void loadCommon(int pfId) {		//获取采集详情并显示到页面
		view.showProgressBar();
		communityRepository.getInfoPfDetail(pfId)
				.doOnSuccess(new Consumer<RespCommon>() {
					@Override
					public void accept(RespCommon respCommon) throws Exception {
						view.dismissProgressBar();
						if (respCommon.isSuccess()){
							waterhead = new Common(respCommon);
							imagePaths.addAll(waterhead.getPlaceInfo().getListImages());
							selectCategoryFromWaterhead();
							//			如果是可以直接提交
							if (postAction == 2){
								setStatus(DataStatus.SUBMIT);
							}
							else {
								setStatus(DataStatus.DONE);
							}
							view.initValueToView();
							view.initPhotos();
						}
					}
				}).subscribe(createObserver());
	}

	/**
	 * Returns the first key that the map's key iterator yields, or null when categoryMap is null
	 * or empty.
	 */
	protected SimpleItem firstProductItem() {
		SimpleItem item = null;
		Map<SimpleItem, List<SimpleItem>> categories = categoryMap;
		if (categories != null && categories.size() > 0) {
			Iterator iterator = categories.keySet().iterator();
			if (iterator.hasNext()) {
				item = (SimpleItem) iterator.next();
			}
		}
		return item;
	}

	public List<SimpleItem> communityItems() {
		List<SimpleItem> items = new ArrayList<>();
		for (Community community : communities){
			items.add(new SimpleItem(community.getCommunityId(), community.getName()));
		}
		return items;
	}

	public void setStatus(DataStatus dataStatus) {
		this.dataStatus = dataStatus;
		view.setDataStatus();
	}

	/**
	 * Copies imagePaths into the record's PlaceInfo only when the list is non-empty, then tells
	 * the view that uploads are done.
	 */
	@Override
	public void onImagesUploaded() {
		view.dismissLoadingDialog();
		if (!CollectionUtil.isEmpty(imagePaths)) {
			waterhead.getPlaceInfo().setListImages(imagePaths);
		}
		view.uploadFilesSuccess();
	}

	/**
	 * On a successful response this shows a toast, deletes the local row when postAction is 1 and
	 * calls submitSuccess; an unsuccessful response only closes the dialog.
	 */
	public void uploadWaterhead() {
		view.showLoadingDialog("正在上传采集数据");
		communityRepository.collectInfoPf(new ReqPublicPlace(waterhead))
				.doOnSuccess(new Consumer<BasicResp>() {
					@Override
					public void accept(BasicResp basicResp) throws Exception {
						view.dismissLoadingDialog();
						if (basicResp.isSuccess()){
							view.showToast("上传成功");
//							如果是上传采集信息成功，就删除数据库里的
							if (postAction == 1)
								waterheadRepository.deleteCommon(uploadedId);
							view.submitSuccess();
						}
					}
				})
				.subscribe(createObserver());
	}

	/**
	 * saveCommon runs on an IO thread and its result is handled on the main thread; success resets
	 * the shared public field values, and an error shows a toast.
	 */
	public void saveWaterhead() {
		if (waterhead == null) {
			return;
		}
		view.showLoadingDialog();
		Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
			subscriber.onNext(waterheadRepository.saveCommon(waterhead));
			subscriber.onCompleted();
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(success -> {
			AppDataStore.getInstance().resetPublicFieldValues();
			view.dismissLoadingDialog();
			view.saveSuccess();
		}, throwable -> {
			view.dismissLoadingDialog();
			view.showToast("保存失败");
		});
	}

	/**
	 * Runs only for a category id above 0. The first category whose id matches becomes
	 * selectedCategory and its map key becomes selectedProduct. Example: with {P1:[C3,C4],
	 * P2:[C7]} and id 7, C7 and P2 are chosen; with no match both keep their old values.
	 */
	private void selectCategoryFromWaterhead() {
		if (waterhead.getCategoryId() > 0) {
			SimpleItem selectedItem = null;
			for (Map.Entry<SimpleItem, List<SimpleItem>> entry : categoryMap.entrySet()) {
				List<SimpleItem> items = entry.getValue();
				for (SimpleItem item : items) {
					if (item.getId() == waterhead.getCategoryId()) {
						selectedCategory = item;
						selectedItem = item;
						break;
					}
				}
				if (selectedItem != null) {
					selectedProduct = entry.getKey();
					break;
				}
			}
		}
	}

	/**
	 * SUBMIT covers a new record with postAction 1 or a fetched one with postAction 2; SUBMIT_SAVE
	 * covers other new or reopened records; DONE covers other fetched records.
	 */
	public enum DataStatus {
		SUBMIT,			// 可以提交
		SUBMIT_SAVE,
		DONE
	}
}
