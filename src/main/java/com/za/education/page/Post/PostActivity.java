/*
 * Runs the place data-collection form, which doubles as a risk-archive view when the bundle's
 * PagerRole is 2. initialize reads the role, has the presenter load its extras, builds the card
 * lists and hides optional cards the extras do not name. The view callbacks
 * initValueFromLocalToView and initValueFromServerToView fill the cards, and setDataStatus picks
 * which buttons show. All form data lives in presenter.archives, which sub-screens update through
 * onActivityResult or handleEvent before the matching card text is refreshed. Submit validates,
 * uploads the collected image paths and submits the archives in uploadFilesSuccess, while save
 * copies the form and saves directly.
 */
package com.za.education.page.Post;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.utils.CollectionUtil;
import com.common.utils.DefaultValueUtil;
import com.common.utils.StringUtil;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.BuildingSchool;
import com.za.education.bean.Business;
import com.za.education.bean.Community;
import com.za.education.bean.Config;
import com.za.education.bean.ConfigCategory;
import com.za.education.bean.EmploymentLicense;
import com.za.education.bean.EquipmentSchool;
import com.za.education.bean.Other;
import com.za.education.bean.SafetySchool;
import com.za.education.bean.SchoolCart;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.SimpleItemListener;
import com.za.education.page.Post.PostContract.PostPresenterBase;
import com.za.education.page.Post.PostContract.PostView;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path. Callers open it with a bundle; PagerRole is read in
 * initialize and PostAction in submitSuccess.
 */
@Route(path = "/service/post")
public class PostActivity extends BaseActivity<PostView, PostPresenterBase> implements PostView
{
	/**
	 * Returned by getTagName for the base class.
	 */
	public static final String TAG = "PostActivity";
	
	/**
	 * Visible and part of submitItems only in role 2. A tap opens the accident list with archives'
	 * accidents.
	 */
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_accident)
	private CardItem accidentItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_other_info)
	private CardItem otherInfoItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_building_school)
	private CardItem buildingSchoolItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_school_cart)
	private CardItem schoolCartItem;
	
	/**
	 * This card and the two below are shown only in role 2. They display values formatted from
	 * archives.getSafety() in initValueToView. They are not in allItems, so setEditable never
	 * changes their clickability.
	 */
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_standardizationEnterprise)
	private CardItem standardizationItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_scaleEnterprise)
	private CardItem scaleEnterpriseItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_demonstrationEnterprise)
	private CardItem demonstrationItem;
	
	/**
	 * Read from the bundle in initialize. Card-text ternaries test only for 1, so any other value
	 * is shown the way role 2 is. The extra cards and read-only styling need exactly 2.
	 */
	private int pagerRole;
	/**
	 * Created lazily by getPresenter. This activity reads and writes its public state directly:
	 * archives, extras, editable, viewOnly, the category picks, the community cache and
	 * imagePaths.
	 */
	private PostPresenter presenter;
	
	/**
	 * Request code 5 is the only code acted on here. When granted it dials the number held in
	 * phoneNumber; when refused it shows a toast asking the user to enable the call permission in
	 * app settings.
	 */
	@Override
	public void handlePermissionResult(int requestCode, boolean hasPermission)
	{
		super.handlePermissionResult(requestCode, hasPermission);
		if(requestCode == 5)
		{
			if(hasPermission)
			{
				callPhone(phoneNumber);
			}else{
				showToast("通话权限已被禁用，请在应用权限管理中开启");
			}
		}
	}
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_placeName)
	private CardItem placeNameItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_placeType)
	private CardItem placeTypeItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_business)
	private CardItem businessItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_safety_school)
	private CardItem safetySchoolItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_equipment_school)
	private CardItem equipmentSchoolItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_license)
	private CardItem licenseItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_employment_license)
	private CardItem employmentLicenseItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.btn_save)
	private Button saveButton;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.btn_submit)
	private Button submitButton;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.ll_submit)
	private LinearLayout submitLayout;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_businessName)
	private CardItem businessNameItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_community)
	private CardItem communityItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_managerName)
	private CardItem managerNameItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_risk)
	private CardItem riskItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_danger)
	private CardItem dangerItem;
	
	@AnnotationsUtil.ViewInject(viewId = R.id.edt_punishment)
	private CardItem punishmentItem;
	
	/**
	 * Cards checked on submit. buildCardLists fills it, then initOptionalCards removes each
	 * optional card it hides, so a hidden card can never block submission.
	 */
	private List<CardItem> requiredItems = new ArrayList<CardItem>();
	
	/**
	 * The list validated when the save button is tapped. Submit uses requiredItems instead.
	 */
	private List<CardItem> saveValidationItems = new ArrayList<CardItem>();
	
	/**
	 * Every card whose clickability setEditable drives. The role-2 list cards are in it even when
	 * they are hidden.
	 */
	private List<CardItem> allItems = new ArrayList<CardItem>();
	
	/**
	 * A copy of requiredItems plus, in role 2, the six archive-only cards. It is copied before
	 * initOptionalCards runs, so it keeps optional cards that are later removed from
	 * requiredItems.
	 */
	private List<CardItem> submitItems = new ArrayList<CardItem>();
	/**
	 * Holds only placeNameItem. It is validated before the business screen opens, because that
	 * screen receives the place name.
	 */
	private List<CardItem> placeItems = new ArrayList<CardItem>();
	/**
	 * Starts empty and is the number callPhone receives once call permission is granted.
	 */
	private String phoneNumber = "";
	
	/**
	 * ACTION_CALL dials without a confirmation step and needs the call permission. The lint
	 * warning is suppressed because the call shown in this class is made only from the granted
	 * branch of handlePermissionResult.
	 */
	@SuppressLint("MissingPermission")
	public void callPhone(String phoneNumber)
    {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }
	
	@Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
    	setBackgroundColor(R.color.colorCardPagerBg);
    	super.onCreate(savedInstanceState);
    }
    
    /**
     * Order matters. pagerRole must be read before buildCardLists, whose role 2 branch depends
     * on it. initOptionalCards runs last so it can remove cards from lists that already exist, and
     * it reads presenter.extras only after presenter.init().
     */
    @Override
    public void initialize()
    {
    	pagerRole = getBundle().getInt("PagerRole");
    	// Role 2 gets the risk-archive title and every other role gets the data-collection title.
    	mToolBarData.setTitle(pagerRole == 2 ? "风险档案" : "数据采集");
		requestToolBar();
        presenter.init();
		buildCardLists();
		initPlaceItems();
		initOptionalCards();
    }
    
    /**
     * Label, hint and required-error text for the place cards come from the server config's show
     * settings, so the place wording is not fixed in the layout. This assumes AppDataStore already
     * holds a config with show settings. The type card is a picker, so it gets no hint.
     */
    private void initPlaceItems()
    {
    	Config config = AppDataStore.getInstance().getConfig();
    	placeNameItem.setLabelText(config.getShowConfig().getFormatCollectPlaceName());
    	placeNameItem.setRequiredErrorMsg("请输入" + config.getShowConfig().getFormatCollectPlaceName());
    	placeNameItem.setHint("请输入" + config.getShowConfig().getFormatCollectPlaceName());
    	
    	placeTypeItem.setLabelText(config.getShowConfig().getFormatCollectPlaceType());
    	placeTypeItem.setRequiredErrorMsg("请选择一个" + config.getShowConfig().getFormatCollectPlaceType());
    	
    }
    
	/**
	 * Cards that are not added to allItems keep whatever clickability the layout gives them,
	 * because setEditable touches only allItems.
	 */
	private void buildCardLists()
	{
		allItems.add(placeNameItem);
		allItems.add(placeTypeItem);
		allItems.add(communityItem);
		
		allItems.add(licenseItem);
		allItems.add(employmentLicenseItem);
		
		allItems.add(schoolCartItem);
		
		allItems.add(equipmentSchoolItem);
		
		allItems.add(businessNameItem);
		allItems.add(managerNameItem);
		allItems.add(riskItem);
		allItems.add(dangerItem);
		allItems.add(punishmentItem);
		allItems.add(accidentItem);
		
		allItems.add(otherInfoItem);
		
		/*数据采集验证项*/
		requiredItems.add(placeNameItem);
		// Required order matches on-screen order, which is presumably the order
		// validateCardItemForm reports the first failure in.
		requiredItems.add(placeTypeItem);
		requiredItems.add(businessItem);
		requiredItems.add(communityItem);
		requiredItems.add(buildingSchoolItem);
		requiredItems.add(safetySchoolItem);
		requiredItems.add(equipmentSchoolItem);
		requiredItems.add(licenseItem);
		requiredItems.add(employmentLicenseItem);
		requiredItems.add(schoolCartItem);
		requiredItems.add(otherInfoItem);
		
		// The copy is taken here, before any role-2 additions and before initOptionalCards prunes
		// requiredItems.
		submitItems.addAll(requiredItems);
		// Role 2 reveals the archive cards and makes the collected sub-forms read-only in style.
		// It also relabels the community card by user type: PARENT_CHECK users see a street label,
		// and all others see a jurisdiction label.
		if(pagerRole == 2)
		{
			submitItems.add(businessNameItem);
			submitItems.add(managerNameItem);
			submitItems.add(riskItem);
			submitItems.add(dangerItem);
			submitItems.add(punishmentItem);
			submitItems.add(accidentItem);
			
			// The employment card gets a divider and a selector background because, in role 2,
			// other cards now follow it.
			employmentLicenseItem.setLineVisibility(true);
			employmentLicenseItem.setBackgroundSrc(R.drawable.bg_view_selector);
			
			businessNameItem.setVisibility(View.VISIBLE);
			managerNameItem.setVisibility(View.VISIBLE);
			riskItem.setVisibility(View.VISIBLE);
			dangerItem.setVisibility(View.VISIBLE);
			punishmentItem.setVisibility(View.VISIBLE);
			accidentItem.setVisibility(View.VISIBLE);
			
			standardizationItem.setVisibility(View.VISIBLE);
			scaleEnterpriseItem.setVisibility(View.VISIBLE);
			demonstrationItem.setVisibility(View.VISIBLE);
			
			businessItem.setReadOnlyStyle();
			equipmentSchoolItem.setReadOnlyStyle();
			licenseItem.setReadOnlyStyle();
			buildingSchoolItem.setReadOnlyStyle();
			safetySchoolItem.setReadOnlyStyle();
			otherInfoItem.setReadOnlyStyle();
			employmentLicenseItem.setReadOnlyStyle();
			
			// The same PARENT_CHECK test picks the community card's value source in
			// initValueToView.
			if("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType()))
			{
				communityItem.setLabelText("所属街道");
			}else{
				communityItem.setLabelText("所属辖区");
			}
			
		}
		
		placeItems.add(placeNameItem);
	}
	
	/**
	 * Each optional card is kept only when presenter.extras has its key. A null value hides the
	 * card and drops it from requiredItems. For the three school cards, the extras value also
	 * becomes the label and the "请完善" + label error text, so extras maps a key to display text.
	 * Cards that are not listed here are never hidden by extras.
	 */
	private void initOptionalCards()
    {
    	if(presenter.extras.get("info_business") == null)
    	{
    		requiredItems.remove(businessItem);
    		businessItem.setVisibility(View.GONE);
    	}
    	
    	if(presenter.extras.get("info_employment_license") == null)
    	{
    		requiredItems.remove(employmentLicenseItem);
    		employmentLicenseItem.setVisibility(View.GONE);
    	}
    	
    	
    	if(presenter.extras.get("info_license") == null)
    	{
    		requiredItems.remove(licenseItem);
    		licenseItem.setVisibility(View.GONE);
    	}
    	
    	if(presenter.extras.get("info_other") == null)
    	{
    		requiredItems.remove(otherInfoItem);
    		otherInfoItem.setVisibility(View.GONE);
    	}
    	
    	if(presenter.extras.get("info_building_school") == null)
    	{
    		requiredItems.remove(buildingSchoolItem);
    		buildingSchoolItem.setVisibility(View.GONE);
    	}else{
    		buildingSchoolItem.setRequiredErrorMsg("请完善" + presenter.extras.get("info_building_school"));
    		buildingSchoolItem.setLabelText(presenter.extras.get("info_building_school"));
    	}
    	
    	if(presenter.extras.get("info_security_school") == null)
    	{
    		requiredItems.remove(safetySchoolItem);
    		safetySchoolItem.setVisibility(View.GONE);
    	}else{
    		safetySchoolItem.setRequiredErrorMsg("请完善" + presenter.extras.get("info_security_school"));
    		safetySchoolItem.setLabelText(presenter.extras.get("info_security_school"));
    	}
    	
    	if(presenter.extras.get("info_equipment_school") == null)
    	{
    		requiredItems.remove(equipmentSchoolItem);
    		equipmentSchoolItem.setVisibility(View.GONE);
    	}else{
    		equipmentSchoolItem.setRequiredErrorMsg("请完善" + presenter.extras.get("info_equipment_school"));
    		equipmentSchoolItem.setLabelText(presenter.extras.get("info_equipment_school"));
    	}
    }
	
	@Override
	protected void handleEvent(BaseEvent event)
	{
		super.handleEvent(event);
		// ADD actions insert at index 0, so the newest entry is first. REMOVE actions carry the
		// list index as an Integer, and UPDATE actions replace the whole list.
		if(event.getAction() == BaseEvent.Action.ADD_EQUIPMENT_SCHOOL)
		{
			EquipmentSchool equipmentSchool = (EquipmentSchool)event.getObject();
			presenter.archives.getEquipmentsSchool().add(0, equipmentSchool);
			refreshEquipmentStatus();
		}else if(event.getAction() == BaseEvent.Action.REMOVE_EQUIPMENT_SCHOOL)
		{
			// intValue() makes this call List.remove(int), which removes by position. Passing the
			// Integer itself would call remove(Object) and look for an equal element instead.
			presenter.archives.getEquipmentsSchool().remove(((Integer) event.getObject()).intValue());
			refreshEquipmentStatus();
		}else if(event.getAction() == BaseEvent.Action.UPDATE_EQUIPMENTS_SCHOOL)
		{
			ArrayList<EquipmentSchool> newEquipmentsSchools = (ArrayList<EquipmentSchool>)event.getObject();
			// The list is replaced without refreshing the card text, unlike the ADD and REMOVE
			// branches. The card keeps showing its previous has/none state.
			presenter.archives.setEquipmentsSchool(newEquipmentsSchools);
		}else if(event.getAction() == BaseEvent.Action.UPDATE_LICENSES)
		{
			// This is a raw List from the event object, so no type check is made on its elements.
			List licenses = (List)event.getObject();
			presenter.archives.setLicenses(licenses);
			refreshLicenseStatus();
		}else if(event.getAction() == BaseEvent.Action.ADD_EMPLOYMENT_LICENSES)
		{
			presenter.archives.getEmploymentLicenses().add(0, (EmploymentLicense)event.getObject());
			refreshEmploymentStatus();
		}else if(event.getAction() == BaseEvent.Action.REMOVE_EMPLOYMENT_LICENSES)
		{
			presenter.archives.getEmploymentLicenses().remove(((Integer) event.getObject()).intValue());
			refreshEmploymentStatus();
		}else if(event.getAction() == BaseEvent.Action.ADD_CART_SCHOOL)
		{
			SchoolCart schoolCart = (SchoolCart)event.getObject();
			presenter.archives.getmSchoolCarts().add(0, schoolCart);
			refreshCartStatus();
		}else if(event.getAction() == BaseEvent.Action.REMOVE_SCHOOL_CART)
		{
			presenter.archives.getmSchoolCarts().remove(((Integer) event.getObject()).intValue());
			refreshCartStatus();
		}else if(event.getAction() == BaseEvent.Action.UPDATE_CARTS)
		{
			ArrayList<SchoolCart> newSchoolCarts = (ArrayList<SchoolCart>)event.getObject();
			presenter.archives.setmSchoolCarts(newSchoolCarts);
		}
	}
	
	/**
	 * Request codes match those passed to openActivity in onClick: 2000 business, 45000 building,
	 * 46000 safety and 44000 other. Equipment screens opened with 47000 report through the events
	 * in handleEvent instead. Cancelled results return early, so archives stay as they were.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) { //此处的 RESULT_OK 是系统自定义得一个常量
            return;  //-1
        }
        switch(requestCode)
        {
        case 2000:
        	Business business = data.getParcelableExtra("Business");
        	presenter.archives.setBusiness(business);
        	// This placeholder text is overwritten at once by refreshBusinessStatus, which shows
        	// "已完成" for role 1 and blank otherwise. The same pattern repeats for the building card
        	// in the 45000 case.
        	setCardValue(businessItem, new SimpleItem("已完成"));
        	refreshBusinessStatus();
        	break;
        case 45000:
        	BuildingSchool buildingSchool = data.getParcelableExtra("BuildingSchool");
        	presenter.archives.setBuildingSchool(buildingSchool);
        	setCardValue(buildingSchoolItem, new SimpleItem("已完成"));
        	refreshBuildingSchoolStatus();
        	break;
        case 46000:
        	SafetySchool safetySchool = data.getParcelableExtra("SafetySchool");
        	presenter.archives.setSafetySchool(safetySchool);
        	refreshSafetySchoolStatus();
        	break;
        case 44000:
        	Other other = data.getParcelableExtra("Others");
        	presenter.archives.setOther(other);
        	// Once the other-info screen has returned data, viewOnly becomes true, and the next
        	// open of that screen passes it as "change".
        	presenter.viewOnly = true;
        	refreshOtherStatus();
        	break;
        }
    }
	
	/**
	 * The text is what the user sees. The SimpleItem tag is what getTagValue and getCurrentTag
	 * later read, which is how the has/none pickers decide whether to show and which row to
	 * preselect. For example, setCardValue(licenseItem, new SimpleItem("无")) makes the next
	 * license tap skip the picker.
	 */
	private void setCardValue(CardItem cardItem, SimpleItem simpleItem)
	{
		cardItem.setText(simpleItem.getValue());
		cardItem.setTag(simpleItem);
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.edt_placeType:
			    // The cascade dialog is given the cached category map and the previous
			    // second-level and top-level picks so it can reopen on them.
			    DialogHelper.showCascade(activity, presenter.categoryMap, presenter.category, presenter.topCategory, AppDataStore.getInstance().getPlaceName() + "类型", new SimpleItemListener()
	            {
	                @Override
	                public void onItemAction(int action, View v, SimpleItem item)
	                {
	                    // item becomes presenter.category, while the clicked view's tag becomes
	                    // topCategory. The card text and the place's category id both come from
	                    // the view's tag, not from item.
	                    presenter.category = item;
	                    SimpleItem simpleItem = (SimpleItem)v.getTag();
	                    presenter.topCategory = simpleItem;
	                    setCardValue(placeTypeItem, simpleItem);
	                    presenter.archives.getPlace().setCategoryId(simpleItem.getId());
                    }
                    
	                @Override
	                public void onCancel()
	                {
	                
	                }
	            });
				break;
			// The right nav shows "编辑" only after setEditable(false) in role 1. Tapping it unlocks
			// the form, and setEditable(true) moves the presenter to SUBMIT status.
			case R.id.rl_rightNav:
				setEditable(true);
				hideRightNav();
				break;
			case R.id.btn_save:
				// Status -1 is written just before save and after the form is copied into
				// archives.
				if (validateCardItemForm(saveValidationItems))
				{
					syncFormToModel();
					presenter.archives.setStatus(-1);
					presenter.save();
				}
				break;
			case R.id.btn_submit:
				// Submit goes through upload first: imagePaths is rebuilt, uploadImages runs, and
				// the submit itself happens in uploadFilesSuccess. Clearing the paths first keeps
				// a second tap from queuing the same images twice.
				if (validateCardItemForm(requiredItems))
				{
					presenter.imagePaths.clear();
					if(!CollectionUtil.isEmpty(presenter.archives.getEquipmentsSchool()))
				    {
					    for(EquipmentSchool equipmentSchool : presenter.archives.getEquipmentsSchool())
					    {
					    	// Each equipment entry contributes its main photo and then its extra
					    	// images. Each cart contributes its licence images and then its line
					    	// images. Both loops are skipped when their list is null or empty.
					    	presenter.imagePaths.add(equipmentSchool.getPhoto());
					    	presenter.imagePaths.addAll(equipmentSchool.getListImages());
					    }
				    }
					
					if(!CollectionUtil.isEmpty(presenter.archives.getmSchoolCarts()))
				    {
					    for(SchoolCart schoolCart : presenter.archives.getmSchoolCarts())
					    {
					    	presenter.imagePaths.addAll(schoolCart.getListLicence());
					    	presenter.imagePaths.addAll(schoolCart.getListLineImage());
					    }
				    }
					
					presenter.uploadImages("post");
				}
				break;
			case R.id.edt_business:
				// The business screen receives the place name, so the place card must pass
				// validation before it opens.
				if(!validateCardItemForm(placeItems))
				{
					return;
				}
				openActivity("/service/postBusiness", 2000, false, "CurrentAddress", presenter.location.getSimpleLocation(), "PlaceName", placeNameItem.getText(), "Business", presenter.archives.getBusiness(), "IsEdit", presenter.editable);
				break;
			case R.id.edt_danger:
				openActivity("/service/danger", false, "Dangers", presenter.archives.getDangers());
				break;
			case R.id.edt_equipment_school:
				// In role 1, while the card has no tag value yet, a has/none picker is shown
				// first. "有" opens the list with PostEquipmentAction 2, and anything else marks
				// the card "无". Once the card holds a value, or in other roles, the list opens
				// directly. The license, employment and cart cases below follow the same pattern.
				if(StringUtil.isEmpty(equipmentSchoolItem.getTagValue()) && pagerRole == 1)
				{
					DialogHelper.showListPicker(this, presenter.hasOptions, equipmentSchoolItem.getCurrentTag(), (position, view) -> {
						if("有".equals(((SimpleItem)view.getTag()).getValue()))
						{
							openActivity("/post/equipments/school", 47000, false, "EquipmentsSchool", presenter.archives.getEquipmentsSchool(), "PostEquipmentAction", Integer.valueOf(2), "IsEdit", presenter.editable);
						}else{
							setCardValue(equipmentSchoolItem, new SimpleItem("无"));
						}
					});
					
					return;
				}
				openActivity("/post/equipments/school", 47000, false, "EquipmentsSchool", presenter.archives.getEquipmentsSchool(), "IsEdit", presenter.editable);
				break;
			case R.id.edt_license:
				if(StringUtil.isEmpty(licenseItem.getTagValue()) && pagerRole == 1)
				{
					DialogHelper.showListPicker(this, presenter.hasOptions, licenseItem.getCurrentTag(), (position, view) -> {
						
						if("有".equals(((SimpleItem)view.getTag()).getValue()))
						{
							openActivity("/service/postLicenses", false, "Licenses", presenter.archives.getLicenses(), "IsEdit", presenter.editable);
						}else{
							setCardValue(licenseItem, new SimpleItem("无"));
						}
					});
					return;
				}
				openActivity("/service/postLicenses", false, "Licenses", presenter.archives.getLicenses(), "IsEdit", presenter.editable);
				break;
			case R.id.edt_employment_license:
				if(StringUtil.isEmpty(employmentLicenseItem.getTagValue()) && pagerRole == 1)
				{
					DialogHelper.showListPicker(this, presenter.hasOptions, employmentLicenseItem.getCurrentTag(), (position, view) -> {
						
						if("有".equals(((SimpleItem)view.getTag()).getValue()))
						{
							openActivity("/service/postEmploymentLicenses", false, "EmploymentLicenses", presenter.archives.getEmploymentLicenses(), "PostEmploymentAction", Integer.valueOf(2), "IsEdit", presenter.editable);
						}else{
							setCardValue(employmentLicenseItem, new SimpleItem("无"));
						}
					});
					return;
				}
				openActivity("/service/postEmploymentLicenses", false, "EmploymentLicenses", presenter.archives.getEmploymentLicenses(), "IsEdit", presenter.editable);
				break;
			case R.id.edt_school_cart:
				if(StringUtil.isEmpty(schoolCartItem.getTagValue()) && pagerRole == 1)
				{
					DialogHelper.showListPicker(this, presenter.hasOptions, schoolCartItem.getCurrentTag(), (position, view) -> {
						if("有".equals(((SimpleItem)view.getTag()).getValue()))
						{
							openActivity("/post/cart/list", false, "SchoolCart", presenter.archives.getmSchoolCarts(), "PostCartAction", Integer.valueOf(2), "IsEdit", presenter.editable);
						}else{
							setCardValue(schoolCartItem, new SimpleItem("无"));
						}
					});
					return;
				}
				openActivity("/post/cart/list", false, "SchoolCart", presenter.archives.getmSchoolCarts(), "IsEdit", presenter.editable);
				break;
			case R.id.edt_building_school:
				
				openActivity("/post/building/school", 45000, false, "BuildingSchool", presenter.archives.getBuildingSchool(), "IsEdit", presenter.editable);
				break;
			case R.id.edt_safety_school:
				openActivity("/post/safety/school", 46000, false, "SafetySchool", presenter.archives.getSafetySchool(), "IsEdit", presenter.editable);
				break;
			case R.id.edt_punishment:
				openActivity("/service/punishment", false, "Punishments", presenter.archives.getPunishments());
				break;
			case R.id.edt_risk:
				openActivity("/service/risk", false, "Risks", presenter.archives.getRisks());
				break;
			case R.id.edt_accident:
				openActivity("/service/accident", false, "Accidents", presenter.archives.getAccidents());
				break;
			case R.id.edt_other_info:
				// viewOnly is passed as "change", and 44000 routes the result back to
				// onActivityResult.
				openActivity("/post/post/other", 44000, false, "IsEdit", presenter.editable, "Others", presenter.archives.getOther(), "change", presenter.viewOnly);
				break;
			case R.id.edt_community:// 选择所属辖区,默认加载辖区数据
				// Communities are fetched only when the presenter cache is empty.
				// getCommunitiesSuccess then opens the picker, so the first tap may show it only
				// after the load completes.
				if(!CollectionUtil.isEmpty(presenter.communities))
				{
					showCommunityPicker();
				}else
				{
					presenter.loadCommunities(false);
				}
			break;
			default:
			break;
		}
	}
	
    /**
     * Reached after the images from the submit tap have uploaded. For each flag in other-info that
     * is 0, the matching text field is blanked before the archives are submitted, so stale text is
     * not sent alongside a "no" answer.
     */
    @Override
    public void uploadFilesSuccess()
    {
    	syncFormToModel();
		if(presenter.archives.getOther() != null)
		{
			if(presenter.archives.getOther().getIsDangerInfo() == 0)
			{
				presenter.archives.getOther().setDangerInfo("");
			}
			if(presenter.archives.getOther().getIsDust() == 0)
			{
				presenter.archives.getOther().setDust("");
			}
			
			if(presenter.archives.getOther().getIsFiniteSpace() == 0)
			{
				presenter.archives.getOther().setFiniteSpace("");
			}
		}
		presenter.submitArchives();
    }
	
    private void showCommunityPicker()
    {
    	// The presenter's current community item is passed as the preselected row. The pick is
    	// stored back on the presenter and shown on the card.
    	DialogHelper.showListPicker(this, presenter.communitySimpleItems(), presenter.communityItem, (position, view) -> {
			presenter.communityItem = (SimpleItem)view.getTag();
			setCardValue(communityItem, presenter.communityItem);
		});
    }
	
	/**
	 * Copies the editable fields into archives.place and does nothing if archives or place is
	 * null. It runs before save, submit and back, so archives reflect the form whichever path ends
	 * the screen.
	 */
	private void syncFormToModel()
	{
		if(presenter.archives != null && presenter.archives.getPlace() != null)
		{
			// An empty name is stored as null, not as an empty string.
			presenter.archives.getPlace().setName(!StringUtil.isEmpty(placeNameItem.getText()) ? placeNameItem.getText() : null);
			presenter.archives.getPlace().setUniqCode(presenter.uniqCode);
			// The business status is always set to this fixed value. No card on this screen edits
			// it.
			presenter.archives.getPlace().setBusinessStatus("续存");
			
			if(presenter.communityItem != null)
			{
				// A negative id is stored as 0 for communityId, so -1 becomes 0. The Community
				// object still carries the raw id.
				presenter.archives.getPlace().setCommunityId(presenter.communityItem.getId() >= 0 ? presenter.communityItem.getId() : 0);
				presenter.archives.getPlace().setCommunity(new Community(presenter.communityItem.getId(), presenter.communityItem.getValue()));
			}
		}
	}
	
	/**
	 * A single presenter is created on first call and returned on every later call.
	 */
	@Override
	public PostPresenterBase getPresenter()
	{
		if(presenter == null)
		{
			presenter = new PostPresenter();
		}
		return presenter;
	}
	
	@Override
	public void setDataStatus()
	{
		// Both branches enable the place type and community cards, so whether the detail has
		// loaded has no effect on them.
		if(presenter.detailLoaded)
		{
			placeTypeItem.setCanClick(true);
			communityItem.setCanClick(true);
		}else{
			placeTypeItem.setCanClick(true);
			communityItem.setCanClick(true);
		}
		
		// SUBMIT_SAVE shows both buttons. SUBMIT shows the submit button and leaves the save
		// button's visibility as it was. DONE locks the form and hides both buttons. Other
		// statuses change nothing.
		if(presenter.dataStatus == PostPresenter.DataStatus.SUBMIT_SAVE)
		{
			if(submitLayout.getVisibility() != View.VISIBLE)
				submitLayout.setVisibility(View.VISIBLE);
			if(submitButton.getVisibility() != View.VISIBLE)
				submitButton.setVisibility(View.VISIBLE);
			if(saveButton.getVisibility() != View.VISIBLE)
				saveButton.setVisibility(View.VISIBLE);
			
		}else if(presenter.dataStatus == PostPresenter.DataStatus.SUBMIT){
			
			if(submitLayout.getVisibility() != View.VISIBLE)
				submitLayout.setVisibility(View.VISIBLE);
			// The button is relabelled "提交" only when it becomes visible here. If it was already
			// visible it keeps its text.
			if(submitButton.getVisibility() != View.VISIBLE)
			{
				submitButton.setVisibility(View.VISIBLE);
				submitButton.setText("提交");
			}
		}else if(presenter.dataStatus == PostPresenter.DataStatus.DONE)
		{
			// In DONE state setEditable(false) runs first. In role 1 this can add the edit action
			// for permitted users.
			setEditable(false);
			if(submitLayout.getVisibility() != View.GONE)
				submitLayout.setVisibility(View.GONE);
			if(submitButton.getVisibility() != View.GONE)
				submitButton.setVisibility(View.GONE);
			if(saveButton.getVisibility() != View.GONE)
				saveButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Stores the flag on the presenter, where it is later passed to sub-screens as "IsEdit" and
	 * checked by back().
	 */
	private void setEditable(boolean editable)
	{
		presenter.editable = editable;
		
		// When editable, every card is clickable. When read-only, a list or sub-form card stays
		// clickable only if it has data to view. For example, an empty risks list makes the risk
		// card inert, while a license card with one entry can still open its read-only list. The
		// remaining cards simply follow the flag.
		for(CardItem cardItem : allItems)
		{
			if(cardItem == licenseItem)
			{
				if(editable)
				{
					cardItem.setCanClick(editable);
				}else
				{
					cardItem.setCanClick(!CollectionUtil.isEmpty(presenter.archives.getLicenses()));
				}
			}else if(cardItem == employmentLicenseItem)
			{
				if(editable)
				{
					cardItem.setCanClick(editable);
				}else{
					cardItem.setCanClick(!CollectionUtil.isEmpty(presenter.archives.getEmploymentLicenses()));
				}
			}else if(cardItem == equipmentSchoolItem){
				if(editable)
				{
					cardItem.setCanClick(editable);
				}else{
					cardItem.setCanClick(!CollectionUtil.isEmpty(presenter.archives.getEquipmentsSchool()));
				}
			}else if(cardItem == riskItem){
				if(editable)
				{
					cardItem.setCanClick(editable);
				}else{
					cardItem.setCanClick(!CollectionUtil.isEmpty(presenter.archives.getRisks()));
				}
			}else if(cardItem == dangerItem){
				if(editable)
				{
					cardItem.setCanClick(editable);
				}else{
					cardItem.setCanClick(!CollectionUtil.isEmpty(presenter.archives.getDangers()));
				}
			}else if(cardItem == punishmentItem){
				if(editable)
				{
					cardItem.setCanClick(editable);
				}else{
					cardItem.setCanClick(!CollectionUtil.isEmpty(presenter.archives.getPunishments()));
				}
			}else if(cardItem == accidentItem){
				if(editable)
				{
					cardItem.setCanClick(editable);
				}else{
					cardItem.setCanClick(!CollectionUtil.isEmpty(presenter.archives.getAccidents()));
				}
			}else if(cardItem == otherInfoItem){
				if(editable)
				{
					cardItem.setCanClick(editable);
				}else{
					cardItem.setCanClick(presenter.archives.getOther() != null);
				}
			}else if(cardItem == schoolCartItem){
				if(editable)
				{
					cardItem.setCanClick(editable);
				}else{
					cardItem.setCanClick(!CollectionUtil.isEmpty(presenter.archives.getmSchoolCarts()));
				}
			}else{
				cardItem.setCanClick(editable);
			}
		}
		
    	//设置权限
		if(pagerRole == 1)
		{
    		if(!editable && AppDataStore.getInstance().getUser().checkPermission("system:org:place") && !StringUtil.isEmpty(AppDataStore.getInstance().getUser().getPlaceId()))
	    	{
	    		mToolBarData.setNavigationRightText("编辑");
				requestToolBar();
			}else if(editable)
			{
				presenter.updateStatus(PostPresenter.DataStatus.SUBMIT);
	    	}
    	}
	}
	
	/**
	 * The SAVE_ARCHIVES event carries the archives object itself, and then the screen closes.
	 */
	@Override
	public void saveSuccess()
	{
		sendEvent(new BaseEvent(BaseEvent.Action.SAVE_ARCHIVES, presenter.archives));
		destoryActivity();
	}

	/**
	 * PostAction from the bundle selects the event sent with the new id: 1 sends ADD_PLACE, 2 sends RENAME_PLACE,
	 * anything else sends 264. Share mode 2 keeps the screen open until the share dialog is
	 * tapped.
	 */
	public void submitSuccess(int id, String shareUrl)
	{
		// When PostAction is absent, getInt returns 0, which falls to the GET_ARCHIVES branch.
		int postAction = getBundle().getInt("PostAction");
		if(postAction == 1)
		{
			sendEvent(new BaseEvent(BaseEvent.Action.ADD_PLACE, Integer.valueOf(id)));
		}else if(postAction == 2)
		{
			sendEvent(new BaseEvent(BaseEvent.Action.RENAME_PLACE, Integer.valueOf(id)));
		}else{
			sendEvent(new BaseEvent(BaseEvent.Action.GET_ARCHIVES, Integer.valueOf(id)));
		}
		// When the presenter's local rectify form type is 2, a share dialog for shareUrl stays up
		// and closes the screen on tap. Otherwise any share dialog is dismissed and the screen
		// closes at once.
		if(presenter.localData.resolveRectifyFormType() == 2)
		{
			DialogHelper.showShareUrl(this, shareUrl, new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					DialogHelper.dismissShare();
					destoryActivity();
				}
			});
		}else{
			DialogHelper.dismissShare();
			destoryActivity();
		}
		
	}
	
	/**
	 * 本地数据初始化
	 */
	@Override
	public void initValueFromLocalToView()
	{
		// Locally stored archives hold only a category id, so the name is looked up in the config.
		// An id the config does not know shows "未知".
		if(presenter.archives.getPlace() != null)
		{
			ConfigCategory category = AppDataStore.getInstance().getConfig().getCategory(presenter.archives.getPlace().getCategoryId());
			setCardValue(placeTypeItem, new SimpleItem(presenter.archives.getPlace().getCategoryId(), category == null ? "未知" : category.getSecondCategory()));
		}
		
		initValueToView();
	}
	
	/**
	 * 服务器数据初始化
	 */
	@Override
	public void initValueFromServerToView()
	{
		if(presenter.archives.getPlace() != null)
		{
			// Server data carries the category name directly. An empty name falls back to "未知".
			String categoryName = presenter.archives.getPlace().getCategoryName();
			setCardValue(placeTypeItem, new SimpleItem(presenter.archives.getPlace().getCategoryId(), StringUtil.isEmpty(categoryName) ? "未知" : categoryName));
		}
		
		initValueToView();
	}
	
	/**
	 * The text cards are set first and then every status card is refreshed. Cards hidden by
	 * initOptionalCards still get values, but they are not validated.
	 */
	public void initValueToView()
	{
		if(presenter.archives.getPlace() != null)
		{
			setCardValue(placeNameItem, new SimpleItem(presenter.archives.getPlace().getName()));
			
			setCardValue(managerNameItem, new SimpleItem(presenter.archives.getPlace().getOperatorName()));
			
			// PARENT_CHECK users see the system's enterprise name on the community card. Other
			// users see the place's community name. Either value is skipped when its source object
			// is null.
			if("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType()))
	    	{
				if(presenter.archives.getSystem() != null)
					setCardValue(communityItem, new SimpleItem(presenter.archives.getSystem().getEnterpriseName()));
	    	}else{
	    		if(presenter.archives.getPlace().getCommunity() != null)
	    			setCardValue(communityItem, new SimpleItem(presenter.archives.getPlace().getCommunity().getName()));
	    	}
		}
		
		if(presenter.archives.getBusiness() != null)
		{
			setCardValue(businessNameItem, new SimpleItem(presenter.archives.getBusiness().getName()));
		}
		
		if(presenter.archives.getSafety() != null)
		{
			setCardValue(standardizationItem, new SimpleItem(presenter.archives.getSafety().getFormatSafetyProduction()));
			setCardValue(scaleEnterpriseItem, new SimpleItem(presenter.archives.getSafety().getFormatScaledEnterprise()));
			setCardValue(demonstrationItem, new SimpleItem(presenter.archives.getSafety().getFormatCultureDemonstrationEnterprise()));
		}
		
		refreshBusinessStatus();
		refreshOtherStatus();
		
		refreshLicenseStatus();
		refreshEmploymentStatus();
		
		refreshRiskStatus();
		refreshDangerStatus();
		refreshPunishmentStatus();
		refreshAccidentStatus();
		
		refreshBuildingSchoolStatus();
		refreshSafetySchoolStatus();
		refreshEquipmentStatus();
		refreshCartStatus();
	}
	
	/**
	 * Role 1 marks a present sub-form "已完成" (done). Role 2 leaves the text blank, and a missing
	 * sub-form is always blank. The three methods below follow the same rule.
	 */
	private void refreshBusinessStatus()
	{
		Business business = presenter.archives.getBusiness();
		if(business == null)
		{
			setCardValue(businessItem, new SimpleItem(""));
		}else{
			setCardValue(businessItem, new SimpleItem(pagerRole == 1 ? "已完成" : ""));
		}
	}
	
	private void refreshBuildingSchoolStatus()
	{
		BuildingSchool buildingSchool = presenter.archives.getBuildingSchool();
		if(buildingSchool == null)
		{
			setCardValue(buildingSchoolItem, new SimpleItem(""));
		}else{
			setCardValue(buildingSchoolItem, new SimpleItem(pagerRole == 1 ? "已完成" : ""));
		}
	}
	
	private void refreshSafetySchoolStatus()
	{
		SafetySchool safetySchool = presenter.archives.getSafetySchool();
		if(safetySchool == null)
		{
			setCardValue(safetySchoolItem, new SimpleItem(""));
		}else{
			setCardValue(safetySchoolItem, new SimpleItem(pagerRole == 1 ? "已完成" : ""));
		}
	}
	
	private void refreshOtherStatus()
	{
		Other other = presenter.archives.getOther();
		if(other == null)
		{
			setCardValue(otherInfoItem, new SimpleItem(""));
		}else{
			setCardValue(otherInfoItem, new SimpleItem(pagerRole == 1 ? "已完成" : ""));
		}
	}
	
	private void refreshEquipmentStatus()
	{
		// An empty or null list shows "无" in every role. A non-empty list shows "有" in role 1 and
		// blank otherwise, so the has/none picker is skipped after this runs. The employment and
		// cart methods below use the same mapping.
		if(CollectionUtil.isEmpty(presenter.archives.getEquipmentsSchool()))
		{
			setCardValue(equipmentSchoolItem, new SimpleItem(pagerRole == 1 ? "无" : "无"));
		}else{
			setCardValue(equipmentSchoolItem, new SimpleItem(pagerRole == 1 ? "有" : ""));
		}
	}
	
	private void refreshLicenseStatus()
	{
		// Role 1 asks presenter.hasLicense() instead of checking the list, so its rule may differ
		// from the plain emptiness test used in other roles.
		if(pagerRole == 1)
		{
			if(presenter.hasLicense())
			{
				setCardValue(licenseItem, new SimpleItem("有"));
			}else{
				setCardValue(licenseItem, new SimpleItem("无"));
			}
			
		}else{
			if(CollectionUtil.isEmpty(presenter.archives.getLicenses()))
			{
				setCardValue(licenseItem, new SimpleItem("无"));
			}else
			{
				setCardValue(licenseItem, new SimpleItem(""));
			}
		}
	}
	
	private void refreshEmploymentStatus()
	{
		if(CollectionUtil.isEmpty(presenter.archives.getEmploymentLicenses()))
		{
			setCardValue(employmentLicenseItem, new SimpleItem(pagerRole == 1 ? "无" : "无"));
		}else{
			setCardValue(employmentLicenseItem, new SimpleItem(pagerRole == 1 ? "有" : ""));
		}
	}
	
	private void refreshCartStatus()
	{
		if(CollectionUtil.isEmpty(presenter.archives.getmSchoolCarts()))
		{
			setCardValue(schoolCartItem, new SimpleItem("无"));
		}else{
			setCardValue(schoolCartItem, new SimpleItem(pagerRole == 1 ? "有" : ""));
		}
	}
	
	private void refreshRiskStatus()
	{
		// The four archive lists show "无" when empty and blank otherwise, in every role.
		setCardValue(riskItem, new SimpleItem(CollectionUtil.isEmpty(presenter.archives.getRisks()) ? "无" : ""));
	}
	
	private void refreshDangerStatus()
	{
		setCardValue(dangerItem, new SimpleItem(CollectionUtil.isEmpty(presenter.archives.getDangers()) ? "无" : ""));
	}
	
	private void refreshPunishmentStatus()
	{
		setCardValue(punishmentItem, new SimpleItem(CollectionUtil.isEmpty(presenter.archives.getPunishments()) ? "无" : ""));
	}
	
	private void refreshAccidentStatus()
	{
		setCardValue(accidentItem, new SimpleItem(CollectionUtil.isEmpty(presenter.archives.getAccidents()) ? "无" : ""));
	}
	
	/**
	 * Sets only the text and no tag, so the has/none logic is not affected.
	 */
	public void setDefaultValue()
	{
		placeNameItem.setText(DefaultValueUtil.getDefaultPlaceName());
	}
	
	@Override
	public void initDataFail()
	{
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is routed through back(), and returning true stops the system from finishing the
		// activity itself.
		if(keyCode == KeyEvent.KEYCODE_BACK)
        {
			back();
			return true;
        }
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void back()
	{
		// The form is copied into archives even when the user leaves, so archives match the screen
		// when it closes. While editable, a confirmation dialog warns that data will be lost. A
		// read-only screen closes at once.
		syncFormToModel();
		if (presenter.editable)
        {
            DialogHelper.showAlert(this, "温馨提示", "退出将会丢失数据，确认退出吗？", "确定", (dialogInterface, which) -> {
				destoryActivity();
			});
        }else{
        	destoryActivity();
        }
	}
	
	@Override
	public void getCommunitiesSuccess()
	{
		// Called once loadCommunities has filled the presenter's cache, completing the first
		// community tap.
		showCommunityPicker();
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.act_post;
	}
	
	@Override
	public String getTagName()
	{
		return TAG;
	}
}
