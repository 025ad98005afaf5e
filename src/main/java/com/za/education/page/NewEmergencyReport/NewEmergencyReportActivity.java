/*
 * Builds an emergency report form screen, binding its cards and text fields through ViewInject
 * annotations and keeping the option lists, recipients, photo paths and coordinates in the
 * presenter. The chosen category drives everything else. It fills the type options, shows either
 * the harm section or the student section, and decides which cards are validated. The three people
 * counts keep a live total in edtDieNum. On submit, fields are checked in order, a string template
 * is filled according to the category, and the presenter then uploads images and sends the report.
 */
package com.za.education.page.NewEmergencyReport;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.util.CollectionUtil;
import com.common.util.DateUtil;
import com.common.util.StringUtil;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.EmerygencyDeucation;
import com.za.education.bean.LocationInfo;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.LogUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/service/newemergencyreport")
public class NewEmergencyReportActivity extends BaseActivity<NewEmergencyReportContract.NewEmergencyReportView, NewEmergencyReportContract.NewEmergencyReportBasePresenter> implements NewEmergencyReportContract.NewEmergencyReportView {

    /**
     * Created lazily by getPresenter; initialize, the pickers and the result handlers all
     * dereference it directly.
     */
    private NewEmergencyReportPresenter mNewEmergencyReportPresenter;
    public static final String TAG = "NewEmergencyReportActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_student_sex)
    private CardItem edtStudentSex;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_student_year)
    private CardItem edtStudentYear;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_student_class)
    private CardItem edtStudentClass;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_report_location)
    private EditText edtReportLocation;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_thing_content)
    private EditText edtThingContent;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_mood_condition)
    private CardItem edtMoodCondition;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_report_alarm)
    private CardItem edtReportAlarm;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_fill_up)
    private EditText edtFillUp;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_content_harm)
    private LinearLayout llContentHarm;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_content_student)
    private LinearLayout llContentStudent;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_report_location)
    private LinearLayout llReportLocation;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_student_name)
    private CardItem edtStudentName;

    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photos;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_address)
    private EditText edtAddress;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_pubObject)
    private CardItem edtPubObject;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_category)
    private CardItem edtCategory;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_type)
    private CardItem edtType;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_company)
    private CardItem edtCompany;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_schoolName)
    private CardItem edtSchoolName;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_start_time)
    private CardItem edtStartTime;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_end_time)
    private CardItem edtEndTime;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_student_num)
    private CardItem edtStudentNum;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_teacher_num)
    private CardItem edtTeacherNum;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_worker_num)
    private CardItem edtWorkerNum;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_die_num)
    private CardItem edtDieNum;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_loss_money)
    private CardItem edtLossMoney;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_harm_num)
    private CardItem edtHarmNum;

    /**
     * Both calendars default to the moment the screen was created. startCalendar fills the start
     * card in initialize and is the lower bound in showDatePicker. endCalendar shows on its card
     * only after a pick, yet every report template formats both.
     */
    private Calendar endCalendar = Calendar.getInstance();
    private Calendar startCalendar = Calendar.getInstance();
    /**
     * Cards validated on submit for every category except 常规报送. updateFormVisibility adds
     * edtLossMoney to this list or removes it, so the order set in buildRequiredItems is relied
     * on.
     */
    private List<CardItem> waitForForm = new ArrayList<>();
    /**
     * Validated in place of waitForForm when the category is 常规报送.
     */
    private List<CardItem> studentItems = new ArrayList<>();
    /**
     * Set only by updateFormVisibility. It chooses which card list onSubmitClick validates and
     * whether the cause and alarm checks run.
     */
    private boolean isNormalReport = false;
    /**
     * Tells the single onTimeSelect callback in showDatePicker which calendar and card to update;
     * it is set just before each picker opens.
     */
    private boolean isPickerBegin = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.bottom_edge_distance));
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_new_emergency_report;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("紧急信息报送");
        showBottomButton("确定发送", clickListener);
        requestToolBar();
        photos.addAddButton(R.drawable.ic_add);
        // The add button and the photos share this listener. An empty tag marks the add button;
        // otherwise the tag holds the photo path.
        photos.setOnItemClickListener(new ThrottledClickListener() {
            @Override
            public void onSafeClick(View v) {
                // 如果点击为按钮，则打开相机
                if (StringUtil.isEmpty((String) v.getTag())) {
                    // Request code 1 is matched in handlePermissionResult, which opens the camera
                    // page for result 19000.
                    requestPermission(1);
                }
                // 否则查看大图
                else {
                    String photo = (String) v.getTag();
                    showBigImage(v, photo);
                }
            }
        });
        photos.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                final String photoUrl = (String) v.getTag();
                DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？", "删除", (dialog, which) -> confirmRemove(photoUrl, dialog, which));
            }

            // Removes the path from both the grid and presenter.imagePaths, because sendReport
            // puts imagePaths into the request.
            private void confirmRemove(String photoUrl, DialogInterface dialog, int which) {
                photos.removePhoto(photoUrl);
                mNewEmergencyReportPresenter.imagePaths.remove(photoUrl);
            }
        });
        //地址
        LocationInfo last = AppDataStore.getInstance().getLastLocation();
        // Prefills the address text from the last known location; the presenter's init reads
        // latitude and longitude from the same source.
        if (last != null)
            edtAddress.setText(last.getLocation());
        // init must run before the category loop below, because it replaces the categories list
        // with the dictionary options.
        mNewEmergencyReportPresenter.init();
        // When this returns 2, the category card is hidden and the report is a routine one
        // (常规报送), the category whose template onSubmitClick falls back to.
        if (mNewEmergencyReportPresenter.dictionaryService.resolveRectifyFormType() == 2) {
            edtCategory.setVisibility(View.GONE);
            // Each item's tag is an EmerygencyDeucation whose types fill the type picker. The
            // matching card is filled as if it had been picked, so submit and updateFormVisibility
            // see 常规报送.
            for (SimpleItem item : mNewEmergencyReportPresenter.categories) {
                if ("常规报送".equals(item.getValue())) {
                    setCardValue(edtCategory, item);
                    updateReportTypes((EmerygencyDeucation) item.getTag());
                    updateFormVisibility();
                }
            }
        }
        // The start card shows the current date at once, so the start time already counts as
        // filled; the end card stays empty until it is picked.
        setCardValue(edtStartTime, new SimpleItem(DateUtil.format(startCalendar.getTime().getTime(), DateUtil.DATE_FORMAT)));
        // Any edit to the three count fields recomputes the total shown in edtDieNum.
        edtStudentNum.getEditText().addTextChangedListener(changedListener);
        edtTeacherNum.getEditText().addTextChangedListener(changedListener);
        edtWorkerNum.getEditText().addTextChangedListener(changedListener);
        //必填部分
        buildRequiredItems();
        //学生参数部分
        buildStudentItems();
    }

    private TextWatcher changedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty fields count as 0. For example, student 2, teacher empty and worker 1 give
            // 2+0+1 = 3, and edtDieNum shows 3人.
            int num = Integer.parseInt(StringUtil.isEmpty(edtStudentNum.getText()) ? "0" : edtStudentNum.getText())
                    + Integer.parseInt(StringUtil.isEmpty(edtTeacherNum.getText()) ? "0" : edtTeacherNum.getText())
                    + Integer.parseInt(StringUtil.isEmpty(edtWorkerNum.getText()) ? "0" : edtWorkerNum.getText());
            edtDieNum.setText(num + "人");
        }
    };

    /**
     * Default validation order. updateFormVisibility may remove edtLossMoney and later reinsert it
     * just before edtHarmNum.
     */
    private void buildRequiredItems() {
        waitForForm.add(edtStudentNum);
        waitForForm.add(edtTeacherNum);
        waitForForm.add(edtWorkerNum);
        waitForForm.add(edtLossMoney);
        waitForForm.add(edtHarmNum);
    }

    private void buildStudentItems() {
        studentItems.add(edtStudentName);
        studentItems.add(edtStudentSex);
        studentItems.add(edtStudentYear);
        studentItems.add(edtStudentClass);
        studentItems.add(edtReportAlarm);
        studentItems.add(edtMoodCondition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that isn't RESULT_OK is dropped for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // 6000 comes from the recipient page opened in onClick. The returned list replaces
            // users, including the selected flags that collectSelectedUsers reads.
            case 6000:
                mNewEmergencyReportPresenter.users = data.getParcelableArrayListExtra("TaskObjects");
                onTaskObjectsSelected();
                break;
            case 19000:
                // 19000 comes from the camera page; its compressed file path goes to both the
                // presenter list and the photo grid.
                String imagePath = data.getStringExtra("CompressPath");
                mNewEmergencyReportPresenter.imagePaths.add(imagePath);
                photos.addPhoto(imagePath);
                break;
            case 40000:
                // 40000 comes from the map page. The address is province, city, ad name and
                // snippet joined with no separators, and the point's coordinates overwrite the
                // presenter's defaults taken from the last location.
                PoiItem poiItem = data.getParcelableExtra("item");
                if (null != poiItem) {
                    String address = poiItem.getProvinceName()
                            + poiItem.getCityName()
                            + poiItem.getAdName()
                            + poiItem.getSnippet();
                    edtAddress.setText(address);
                    mNewEmergencyReportPresenter.latitude = poiItem.getLatLonPoint().getLatitude();
                    mNewEmergencyReportPresenter.longitude = poiItem.getLatLonPoint().getLongitude();
                }
                break;
        }
    }

    private void onTaskObjectsSelected() {
        mNewEmergencyReportPresenter.collectSelectedUsers();
        // Names follow the order of users. With more than one selected, the first name gets 等
        // appended to represent the rest.
        String name = mNewEmergencyReportPresenter.selectedUserNames.get(0);
        //兼容筛选多人。
        if (mNewEmergencyReportPresenter.selectedUserNames.size() > 1) name = name + "等";
        setCardValue(edtPubObject, new SimpleItem(name));
    }

    /**
     * Keeps the shown text and its SimpleItem tag together; the pickers in onClick pass
     * getCurrentTag() as the preselected item.
     */
    private void setCardValue(CardItem cardItem, SimpleItem simpleItem) {
        cardItem.setText(simpleItem.getValue());
        cardItem.setTag(simpleItem);
    }

    @Override
    public void handlePermissionResult(int reqCode, boolean succeeded) {
        super.handlePermissionResult(reqCode, succeeded);
        if (reqCode == 1 && succeeded) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false, "Mode", 2);
        }
        if (reqCode == 2 && succeeded) {
            openActivity("/service/map", 40000);
        }
    }

    private View.OnClickListener clickListener = v -> onSubmitClick(v);

    /**
     * Checks run in order and stop at the first failure with a toast. The shared fields come
     * first, then either waitForForm, or the student cards plus the cause and the alarm location.
     */
    private void onSubmitClick(View view) {
        if (StringUtil.isEmpty(edtCategory.getText())) {
            showToast("请选择报送类别");
            return;
        }
        if (StringUtil.isEmpty(edtSchoolName.getText())) {
            showToast("请输入学校名称");
            return;
        }
        if (StringUtil.isEmpty(edtCompany.getText())) {
            showToast("请输入报送人或单位");
            return;
        }
        if (StringUtil.isEmpty(edtType.getText())) {
            showToast("请选择灾害类型");
            return;
        }
        //两种都存在的属性。
        if (StringUtil.isEmpty(edtStartTime.getText())) {
            showToast("请选择事件开始时间");
            return;
        }
        if (StringUtil.isEmpty(edtEndTime.getText())) {
            showToast("请选择事件截止时间");
            return;
        }
        if (StringUtil.isEmpty(edtAddress.getText().toString())) {
            showToast("请选择位置信息");
            return;
        }
        // For categories other than 常规报送, the count and loss cards go through
        // validateCardItemForm, and submission ends when it returns false.
        if (!isNormalReport && !validateCardItemForm(waitForForm)){
            return ;
        }
        //常规报送的额外表单
        if (isNormalReport) {
            if (!validateCardItemForm(studentItems)) {
                return;
            }
            if (StringUtil.isEmpty(edtThingContent.getText().toString())) {
                showToast("请输入事情起因");
                return;
            }
            // The alarm location is required only when the alarm card's tag value is 是.
            if (StringUtil.isEmpty(edtReportLocation.getText().toString()) && edtReportAlarm.getCurrentTag().getValue().equals("是")) {
                showToast("请输入报警地点");
                return;
            }
        }


        // The template is picked by the category label; any other label, including 常规报送, uses the
        // student template.
        String content = "";
        if (edtCategory.getText().equals("自然灾害")) {
            content = buildNatureHarmText();
        } else if (edtCategory.getText().equals("安全事故")) {
            content = buildSafetyHarmText();
        } else if (edtCategory.getText().equals("刑事案件")) {
            content = buildPenalHarmText();
        } else {
            content = buildStudentHarmText();
        }
        // Recipients are checked after the text is built. selectedUserIds is filled only by
        // collectSelectedUsers, after the recipient page returns.
        if (CollectionUtil.isEmpty(mNewEmergencyReportPresenter.selectedUserIds)) {
            showToast("请选择报送对象");
            return;
        }
         // The title is the category label plus 报送, so 自然灾害 gives 自然灾害报送.
         mNewEmergencyReportPresenter.submitReport(edtCategory.getText() + "报送", content, edtAddress.getText().toString());
    }

    /**
     * Fills the nature_harm resource with twelve values in a fixed order, which must match its
     * placeholders. Start and end use DATE_TIME_FORMAT, even though the cards display DATE_FORMAT.
     */
    private String buildNatureHarmText() {
        String text = String.format(ResourceUtil.getStringRes(R.string.nature_harm),
                edtSchoolName.getText(),
                edtCompany.getText(),
                DateUtil.formatWithPattern(startCalendar.getTimeInMillis(), DateUtil.DATE_TIME_FORMAT.toPattern()),
                edtAddress.getText(), edtType.getText(),
                DateUtil.formatWithPattern(endCalendar.getTimeInMillis(), DateUtil.DATE_TIME_FORMAT.toPattern()),
                edtDieNum.getText(), edtStudentNum.getText(), edtTeacherNum.getText(),
                edtWorkerNum.getText(), edtHarmNum.getText(),
                edtLossMoney.getText());
        // Supplementary text, when present, is appended after a blank line under a 补充 heading;
        // each of the four builders does the same.
        if (!StringUtil.isEmpty(edtFillUp.getText().toString())) {
            text += " \n ";
            text += "\n  补充：\n";
            text += "   " + edtFillUp.getText().toString();
        }
        return text;
    }

    /**
     * Takes the same twelve arguments, in the same order as buildNatureHarmText, applied to
     * safety_harm.
     */
    private String buildSafetyHarmText() {
        String text = String.format(ResourceUtil.getStringRes(R.string.safety_harm), edtSchoolName.getText(),
                edtCompany.getText(),
                DateUtil.formatWithPattern(startCalendar.getTimeInMillis(), DateUtil.DATE_TIME_FORMAT.toPattern()),
                edtAddress.getText(), edtType.getText(), DateUtil.formatWithPattern(endCalendar.getTimeInMillis(), DateUtil.DATE_TIME_FORMAT.toPattern()),
                edtDieNum.getText(), edtStudentNum.getText(), edtTeacherNum.getText(), edtWorkerNum.getText(),
                edtHarmNum.getText(),
                edtLossMoney.getText());
        if (!StringUtil.isEmpty(edtFillUp.getText().toString())) {
            text += " \n ";
            text += "\n  补充：\n";
            text += "   " + edtFillUp.getText().toString();
        }
        return text;
    }

    /**
     * Takes eleven arguments, like the other harm templates without loss money;
     * updateFormVisibility hides that card for this category.
     */
    private String buildPenalHarmText() {
        String text = String.format(ResourceUtil.getStringRes(R.string.penal_harm), edtSchoolName.getText(),
                edtCompany.getText(),
                DateUtil.formatWithPattern(startCalendar.getTimeInMillis(), DateUtil.DATE_TIME_FORMAT.toPattern()),
                edtAddress.getText(), edtType.getText(), DateUtil.formatWithPattern(endCalendar.getTimeInMillis(), DateUtil.DATE_TIME_FORMAT.toPattern()),
                edtDieNum.getText(), edtStudentNum.getText(), edtTeacherNum.getText(), edtWorkerNum.getText(),
                edtHarmNum.getText());
        if (!StringUtil.isEmpty(edtFillUp.getText().toString())) {
            text += " \n ";
            text += "\n  补充：\n";
            text += "   " + edtFillUp.getText().toString();
        }
        return text;
    }

    /**
     * Takes thirteen arguments for student_harm. The alarm slot becomes 已报警 plus the location when
     * the card reads 是, and 未报警 otherwise.
     */
    private String buildStudentHarmText() {
        String text = String.format(ResourceUtil.getStringRes(R.string.student_harm), edtSchoolName.getText(),
                edtCompany.getText(), DateUtil.formatWithPattern(startCalendar.getTimeInMillis(), DateUtil.DATE_TIME_FORMAT.toPattern()),
                edtStudentName.getText(), edtStudentSex.getText(), edtStudentYear.getText(), edtStudentClass.getText(),
                edtThingContent.getText().toString(), edtAddress.getText().toString(), edtType.getText(),
                DateUtil.formatWithPattern(endCalendar.getTimeInMillis(), DateUtil.DATE_TIME_FORMAT.toPattern()),
                edtReportAlarm.getText().equals("是") ? ("已报警，报警地：" + edtReportLocation.getText().toString()) : "未报警",
                edtMoodCondition.getText());
        if (!StringUtil.isEmpty(edtFillUp.getText().toString())) {
            text += " \n ";
            text += "\n  补充：\n";
            text += "   " + edtFillUp.getText().toString();
        }
        return text;
    }

    /**
     * Routes taps to list pickers, the recipient page, the map permission request or the date
     * picker. Each list picker passes the card's current tag as its preselection.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_report_alarm:
                DialogHelper.showListPicker(activity, mNewEmergencyReportPresenter.alarmOptions, edtReportAlarm.getCurrentTag(), new PositionClickListener() {
                    @Override
                    public void onClick(int position, View v) {
                        SimpleItem simpleItem = (SimpleItem) v.getTag();
                        // Status 1 reveals the alarm location row and any other status hides it;
                        // text already typed there is left in the field.
                        if (simpleItem.getStatus() == 1) {
                            llReportLocation.setVisibility(View.VISIBLE);
                        } else
                            llReportLocation.setVisibility(View.GONE);
                        edtReportAlarm.setText(simpleItem.getValue());
                        edtReportAlarm.setTag(simpleItem);
                    }
                });
                break;
            case R.id.edt_mood_condition:
                DialogHelper.showListPicker(activity, mNewEmergencyReportPresenter.moodOptions, edtMoodCondition.getCurrentTag(), new PositionClickListener() {
                    @Override
                    public void onClick(int position, View v) {
                        SimpleItem simpleItem = (SimpleItem) v.getTag();
                        edtMoodCondition.setText(simpleItem.getValue());
                        edtMoodCondition.setTag(simpleItem);
                    }
                });
                break;
            case R.id.edt_student_sex:
                DialogHelper.showListPicker(activity, mNewEmergencyReportPresenter.sexes, edtStudentSex.getCurrentTag(), new PositionClickListener() {
                    @Override
                    public void onClick(int position, View v) {
                        SimpleItem simpleItem = (SimpleItem) v.getTag();
                        edtStudentSex.setText(simpleItem.getValue());
                        edtStudentSex.setTag(simpleItem);
                    }
                });
                break;
            case R.id.edt_category:
                DialogHelper.showListPicker(activity, mNewEmergencyReportPresenter.categories, edtCategory.getCurrentTag(), new PositionClickListener() {
                    @Override
                    public void onClick(int position, View v) {
                        SimpleItem simpleItem = (SimpleItem) v.getTag();
                        edtCategory.setText(simpleItem.getValue());
                        edtCategory.setTag(simpleItem);
                        //清空上次联动内容。
                        edtType.setText("");
                        // Rebuilds the type options and switches sections, so that validation and
                        // the template follow the new category.
                        updateReportTypes((EmerygencyDeucation) simpleItem.getTag());
                        updateFormVisibility();
                    }
                });
                break;
            case R.id.edt_address:
                // Code 2 leads to the map page through handlePermissionResult.
                requestPermission(2);
                break;
            case R.id.edt_type:
                // types stays empty until a category has been chosen, so the user is asked to
                // choose one first.
                if (CollectionUtil.isEmpty(mNewEmergencyReportPresenter.types)) {
                    showToast("请选择报送类别");
                    return;
                }
                DialogHelper.showListPicker(activity, mNewEmergencyReportPresenter.types, edtType.getCurrentTag(), new PositionClickListener() {
                    @Override
                    public void onClick(int position, View v) {
                        SimpleItem simpleItem = (SimpleItem) v.getTag();
                        edtType.setText(simpleItem.getValue());
                        edtType.setTag(simpleItem);
                    }
                });
                break;
            case R.id.edt_pubObject:
                // The current users, with their selected flags, go to the recipient page; its
                // result comes back as request 6000.
                openActivity("/service/pubObjects", 6000, false,
                        "PageTitle", "报送对象",
                        "TaskObjects", mNewEmergencyReportPresenter.users,
                        "IsEdit", true);
                break;
            case R.id.edt_start_time:
                // The flag must be set before showDatePicker, because the picker callback reads it
                // when a time is chosen.
                isPickerBegin = true;
                showDatePicker(startCalendar);
                break;
            case R.id.edt_end_time:
                isPickerBegin = false;
                showDatePicker(endCalendar);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the presenter's types list in place, adds one item per type string, then appends 取消
     * with status 2 last. For example, types A and B yield A, B, 取消.
     */
    private void updateReportTypes(EmerygencyDeucation simpleItem) {
        mNewEmergencyReportPresenter.types.clear();
        for (int j = 0; j < simpleItem.getTypes().size(); j++)
            mNewEmergencyReportPresenter.types.add(new SimpleItem(simpleItem.getTypes().get(j)));
        mNewEmergencyReportPresenter.types.add(new SimpleItem("取消", 2));
    }

    /**
     * Loss money is shown and required only for 自然灾害 and 安全事故. 常规报送 swaps the harm section for the
     * student section and switches validation to studentItems.
     */
    private void updateFormVisibility() {
        if (edtCategory.getText().equals("自然灾害") || edtCategory.getText().equals("安全事故")) {
            edtLossMoney.setVisibility(View.VISIBLE);
            if (!waitForForm.contains(edtLossMoney)) {
                // Inserts before the last item, edtHarmNum. The list student, teacher, worker,
                // harm has size 4, so index 3 restores student, teacher, worker, loss, harm. The
                // contains check stops duplicates when switching between 自然灾害 and 安全事故.
                waitForForm.add(waitForForm.size() - 1, edtLossMoney);
            }
        } else {
            waitForForm.remove(edtLossMoney);
            edtLossMoney.setVisibility(View.GONE);
        }

        if (edtCategory.getText().equals("常规报送")) {
            isNormalReport = true;
            llContentStudent.setVisibility(View.VISIBLE);
            llContentHarm.setVisibility(View.GONE);
        } else {
            isNormalReport = false;
            llContentStudent.setVisibility(View.GONE);
            llContentHarm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One picker serves both times: the calendar argument sets the initial wheels and
     * isPickerBegin picks the target. The wheels run from year to minute, with seconds hidden.
     */
    private void showDatePicker(Calendar calendar) {
        TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isPickerBegin) {
                    startCalendar.setTime(date);
                    setCardValue(edtStartTime, new SimpleItem(DateUtil.formatWithPattern(startCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
                } else {
                    // An end time earlier than startCalendar is rejected with a toast, and both
                    // the calendar and the card stay unchanged.
                    if (date.getTime() < startCalendar.getTimeInMillis()) {
                        showToast("结束日期小于开始时间");
                        return;
                    }
                    endCalendar.setTimeInMillis(date.getTime());
                    setCardValue(edtEndTime, new SimpleItem(DateUtil.formatWithPattern(endCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
                }
            }
        }).setDate(calendar).setContentTextSize(18).isCyclic(false).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.6f).setTextXOffset(0, 0, 0, 0, 0, 0).setDividerColor(0xffeaeaea).build();
        LogUtil.log(DateUtil.format(calendar.getTime().getTime(), DateUtil.DATE_FORMAT) + "===");
        pvTime.show();
    }

    @Override
    public NewEmergencyReportContract.NewEmergencyReportBasePresenter getPresenter() {
        // Creates the presenter once; later calls return the same instance, which the activity
        // also uses through mNewEmergencyReportPresenter.
        if (mNewEmergencyReportPresenter == null)
            mNewEmergencyReportPresenter = new NewEmergencyReportPresenter();
        return mNewEmergencyReportPresenter;
    }

    /**
     * Adds an uploaded file's URL to both the presenter list and the grid, as the camera result
     * does.
     */
    public void uploadFileSuccess(String url) {
        mNewEmergencyReportPresenter.imagePaths.add(url);
        photos.addPhoto(url);
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
