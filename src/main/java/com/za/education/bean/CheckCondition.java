/*
 * A persistent, Parcelable record of one safety-check finding, storing its risk data, the rules it
 * breaks, before/after images and five kinds of corrective measure. The constructor taking a
 * response bean copies the bean's fields, derives correctType from haveEmend, then calls
 * parseEmend to split the combined emend string into the five measure texts and their check flags.
 * getFormatEmend works the other way: it rebuilds emend from those five texts in the same
 * "name:content;" format, so the two methods must agree on names and separators. The Parcel
 * constructor and writeToParcel must handle fields in the same order. getFormatCheckConditions
 * renders the finding as one HTML sentence.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.util.StringUtils;
import com.za.education.bean.response.RespCheckCondition;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * FileDescription：安全检查检查结果
 */

public class CheckCondition extends LitePalSupport implements Parcelable {

    private String   accidentType;         // 事故类型
    private String   accordingTo;          // 根据
    private String   accordingToItem;      // 根据项
    private String   accordingToNo;        // 根据编号
    private String   checkContent;         // 检查内容
    /**
     * The response constructor reads 1 as immediate correction and any other value, including 0,
     * as a deadline correction.
     */
    private int      haveEmend;            // 是否立即整改
    private int      haveRisk;             // 是否有隐患
    private int      likeLiHood;           // 可能性
    private String   picturesBefore;       // 问题照片
    private int      placeId;              // 地点id
    private int      planId;               // 计划id
    private int      refCategoryId;        // 风险分级id
    private int      refPlaceId;           // 隐患地点id
    private String   remark;               // 备注
    private int      riskDanger;           // 危害程度
    private String   riskDangerDescription;// 风险描述
    private String   riskDangerLevel;      // 隐患等级
    private String   riskFactor;           // 风险因素
    private String   riskPart;             // 风险部位
    private String   riskPoint;            // 风险点
    /**
     * Combined measure text in the form "名称:内容;" repeated; parsed by the response constructor and
     * rewritten by getFormatEmend.
     */
    private String   emend;                // 整改措施
    private int      severity;             // 严重性
    private int      status;               // 状态
    private int      system;               // 专业id
    private int      templateId;           // 模板id
    private List<String> beforeImages;     // 隐患整改前图片
    private List<String> afterImages;      // 隐患整改后图片
    /**
     * The five flags are set to true by parseEmend when emend holds an entry with the matching
     * name; nothing in this class sets them back to false.
     */
    private boolean  checkTechnology;      // 是否勾选工程技术
    private boolean  checkManage;          // 是否勾选管理措施
    private boolean  checkEducation;       // 是否勾选培训教育
    private boolean  checkDispose;         // 是否勾选应急处置
    private boolean  checkDefend;          // 是否勾选个体防护
    private String   technology;           // 工程技术
    private String   manage;               // 管理措施
    private String   education;            // 培训教育
    private String   dispose;              // 应急处置
    private String   defend;               // 个体防护
    /**
     * After the response constructor this holds one of the Type strings; other constructors leave
     * it as read from the Parcel or null.
     */
    private String   correctType;          // 整改类型 (立即整改，限期整改)
    private String   actionType;           // 行动类型
    private int      dangerLevel;          // 风险等级
    
    /**
     * Order matters: emend is copied before parseEmend runs at the end, because parseEmend reads
     * it through getEmend. Example: haveEmend 1 and emend "工程技术:加装护栏;管理措施:;" give correctType
     * "立即整改", checkTechnology true with technology "加装护栏", and checkManage true with manage "".
     */
    public CheckCondition(RespCheckCondition checkConditionBean) {
        setAccidentType(checkConditionBean.getAccidentType());
        setAccordingTo(checkConditionBean.getAccordingTo());
        setAccordingToItem(checkConditionBean.getAccordingToItem());
        setAccordingTo(checkConditionBean.getAccordingTo());
        setCheckContent(checkConditionBean.getCheckContent());
        setHaveEmend(checkConditionBean.getHaveEmend());
        setHaveRisk(checkConditionBean.getHaveRisk());
        setLikeLiHood(checkConditionBean.getLikeLiHood());
        setPicturesBefore(checkConditionBean.getPicturesBefore());
        setPlaceId(checkConditionBean.getPlaceId());
        setPlanId(checkConditionBean.getPlanId());
        setRefCategoryId(checkConditionBean.getRefCategoryId());
        setRefPlaceId(checkConditionBean.getRefPlaceId());
        setRemark(checkConditionBean.getRemark());
        setRiskDanger(checkConditionBean.getRiskDanger());
        setRiskDangerDescription(checkConditionBean.getRiskDangerDescription());
        setRiskDangerLevel(checkConditionBean.getRiskDangerLevel());
        setRiskFactor(checkConditionBean.getRiskFactor());
        setRiskPoint(checkConditionBean.getRiskPoint());
        setRiskPart(checkConditionBean.getRiskPart());
        setEmend(checkConditionBean.getEmend());
        setSeverity(checkConditionBean.getSeverity());
        setStatus(checkConditionBean.getStatus());
        setSystem(checkConditionBean.getSystem());
        setTemplateId(checkConditionBean.getTemplateId());
        setBeforeImages(checkConditionBean.getBeforeImages());
        setAfterImages(checkConditionBean.getAfterImages());
        setAccordingToNo(checkConditionBean.getAccordingToNo());
        setDangerLevel(checkConditionBean.getDangerLevel());
        // Only the exact value 1 selects Type.NOW; for example 0 or 2 both select DEAD_LINE.
        if (haveEmend == 1) { //立即整改
            setCorrectType(Type.NOW);
        } else {
            setCorrectType(Type.DEAD_LINE);
        }
        // Flags for measures missing from emend keep their default false, because parseEmend only
        // ever sets flags to true.
        parseEmend();
    }
    
    /**
     * These strings are stored in correctType as they are, so the same text is parcelled and
     * compared by value.
     */
    public interface Type {
        String NOW = "立即整改";//立即整改
        String DEAD_LINE = "限期整改";//限期整改
    }
    
    /**
     * Leaves every field at its Java default: flags false, numbers 0, strings and lists null.
     * getEmend still returns "" for such an object.
     */
    public CheckCondition() {
    }
    
    /**
     * Must read in exactly the order writeToParcel writes. A field added to one method without
     * being added at the same position in the other shifts every later value. Bytes are turned
     * back into booleans by treating any nonzero value as true.
     */
    protected CheckCondition(Parcel in) {
        accidentType = in.readString();
        accordingTo = in.readString();
        accordingToItem = in.readString();
        accordingToNo = in.readString();
        checkContent = in.readString();
        haveEmend = in.readInt();
        haveRisk = in.readInt();
        likeLiHood = in.readInt();
        picturesBefore = in.readString();
        placeId = in.readInt();
        planId = in.readInt();
        refCategoryId = in.readInt();
        refPlaceId = in.readInt();
        remark = in.readString();
        riskDanger = in.readInt();
        riskDangerDescription = in.readString();
        riskDangerLevel = in.readString();
        riskFactor = in.readString();
        riskPart = in.readString();
        riskPoint = in.readString();
        emend = in.readString();
        severity = in.readInt();
        status = in.readInt();
        system = in.readInt();
        templateId = in.readInt();
        beforeImages = in.createStringArrayList();
        afterImages = in.createStringArrayList();
        checkTechnology = in.readByte() != 0;
        checkManage = in.readByte() != 0;
        checkEducation = in.readByte() != 0;
        checkDispose = in.readByte() != 0;
        checkDefend = in.readByte() != 0;
        technology = in.readString();
        manage = in.readString();
        education = in.readString();
        dispose = in.readString();
        defend = in.readString();
        correctType = in.readString();
        actionType = in.readString();
        dangerLevel = in.readInt();
    }
    
    /**
     * Booleans are written as byte 1 or 0, matching the nonzero test in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accidentType);
        dest.writeString(accordingTo);
        dest.writeString(accordingToItem);
        dest.writeString(accordingToNo);
        dest.writeString(checkContent);
        dest.writeInt(haveEmend);
        dest.writeInt(haveRisk);
        dest.writeInt(likeLiHood);
        dest.writeString(picturesBefore);
        dest.writeInt(placeId);
        dest.writeInt(planId);
        dest.writeInt(refCategoryId);
        dest.writeInt(refPlaceId);
        dest.writeString(remark);
        dest.writeInt(riskDanger);
        dest.writeString(riskDangerDescription);
        dest.writeString(riskDangerLevel);
        dest.writeString(riskFactor);
        dest.writeString(riskPart);
        dest.writeString(riskPoint);
        dest.writeString(emend);
        dest.writeInt(severity);
        dest.writeInt(status);
        dest.writeInt(system);
        dest.writeInt(templateId);
        dest.writeStringList(beforeImages);
        dest.writeStringList(afterImages);
        dest.writeByte((byte) (checkTechnology ? 1 : 0));
        dest.writeByte((byte) (checkManage ? 1 : 0));
        dest.writeByte((byte) (checkEducation ? 1 : 0));
        dest.writeByte((byte) (checkDispose ? 1 : 0));
        dest.writeByte((byte) (checkDefend ? 1 : 0));
        dest.writeString(technology);
        dest.writeString(manage);
        dest.writeString(education);
        dest.writeString(dispose);
        dest.writeString(defend);
        dest.writeString(correctType);
        dest.writeString(actionType);
        dest.writeInt(dangerLevel);
    }
    
    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
    
    /**
     * Android finds this factory through the public static field CREATOR when it unparcels the
     * object; createFromParcel goes through the Parcel constructor.
     */
    public static final Creator<CheckCondition> CREATOR = new Creator<CheckCondition>() {
        @Override
        public CheckCondition createFromParcel(Parcel in) {
            return new CheckCondition(in);
        }
        
        @Override
        public CheckCondition[] newArray(int size) {
            return new CheckCondition[size];
        }
    };
    
    
    public int getDangerLevel() {
        return dangerLevel;
    }
    
    public void setDangerLevel(int dangerLevel) {
        this.dangerLevel = dangerLevel;
    }
    
    public String getActionType() {
        return actionType;
    }
    
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
    
    /**
     * Returns the stored list reference itself, so changes a caller makes to it also change this
     * object.
     */
    public List<String> getAfterImages() {
        return afterImages;
    }
    
    public void setAfterImages(List<String> afterImages) {
        this.afterImages = afterImages;
    }
    
    public String getCorrectType() {
        return correctType;
    }
    
    /**
     * Not tied to haveEmend: setting one later does not update the other.
     */
    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }
    
    /**
     * 由各项措施拼接 emend（"名称:内容;"），内容中的 : ; 替换为全角 ： ；
     */
    public String getFormatEmend() {
        // Measures are always appended in the fixed order technology, manage, education, dispose,
        // defend. For example, technology "a" and defend "b" give "工程技术:a;个体防护:b;".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(getTechnology())) {
            // Half-width ":" and ";" are the field and entry separators that parseEmend splits
            // on. Content keeps its meaning but uses the full-width forms so it cannot break the
            // parse. For example, "a:b" is stored as "工程技术:a：b;".
            builder.append("工程技术").append(":").append(getTechnology().replace(":", "：").replace(";", "；")).append(";");
        }
        // Same escaping and format as the technology entry, so parseEmend can split every entry
        // the same way.
        if (!TextUtils.isEmpty(getManage())) {
            builder.append("管理措施").append(":").append(getManage().replace(":", "：").replace(";", "；")).append(";");
        }
        if (!TextUtils.isEmpty(getEducation())) {
            builder.append("培训教育").append(":").append(getEducation().replace(":", "：").replace(";", "；")).append(";");
        }
        if (!TextUtils.isEmpty(getDispose())) {
            builder.append("应急处置").append(":").append(getDispose().replace(":", "：").replace(";", "；")).append(";");
        }
        if (!TextUtils.isEmpty(getDefend())) {
            builder.append("个体防护").append(":").append(getDefend().replace(":", "：").replace(";", "；")).append(";");
        }
        // Besides returning the text, the method overwrites emend as a side effect; when all five
        // texts are empty, emend becomes "".
        setEmend(builder.toString());
        return builder.toString();
    }
    
    private void parseEmend() {
        // split(";") drops trailing empty strings, so the ";" after the last entry adds no extra
        // entry. An empty emend gives the single entry "", which matches no name.
        String[] entries = getEmend().split(";");
        for (int i = 0; i < entries.length; i++) {
            // Only the text between the first and second colon is kept as content. getFormatEmend
            // turns colons inside content into full-width ones, so its own output splits into
            // exactly a name and a content.
            // The appended ":" gives an entry with no content, or no colon, an empty content.
            String[] nameAndContent = (entries[i] + ":").split(":", -1);
            // Names must match exactly; an entry with surrounding spaces or an unknown name is
            // skipped. If a name appears twice, the later entry's content wins.
            if ("工程技术".equals(nameAndContent[0])) {
                setCheckTechnology(true);
                setTechnology(nameAndContent[1]);
            } else if ("管理措施".equals(nameAndContent[0])) {
                setCheckManage(true);
                setManage(nameAndContent[1]);
            } else if ("培训教育".equals(nameAndContent[0])) {
                setCheckEducation(true);
                setEducation(nameAndContent[1]);
            } else if ("应急处置".equals(nameAndContent[0])) {
                setCheckDispose(true);
                setDispose(nameAndContent[1]);
            } else if ("个体防护".equals(nameAndContent[0])) {
                setCheckDefend(true);
                setDefend(nameAndContent[1]);
            }
        }
    }
    
    public String getTechnology() {
        return technology;
    }
    
    /**
     * Changing a measure text does not update emend; emend is rebuilt only when getFormatEmend is
     * called.
     */
    public void setTechnology(String technology) {
        this.technology = technology;
    }
    
    public String getManage() {
        return manage;
    }
    
    public void setManage(String manage) {
        this.manage = manage;
    }
    
    public String getEducation() {
        return education;
    }
    
    public void setEducation(String education) {
        this.education = education;
    }
    
    public String getDispose() {
        return dispose;
    }
    
    public void setDispose(String dispose) {
        this.dispose = dispose;
    }
    
    public String getDefend() {
        return defend;
    }
    
    public void setDefend(String defend) {
        this.defend = defend;
    }
    
    public boolean isCheckTechnology() {
        return checkTechnology;
    }
    
    /**
     * getFormatEmend ignores these flags and includes a measure whenever its text is non-empty, so
     * clearing a flag alone does not remove that measure from emend.
     */
    public void setCheckTechnology(boolean checkTechnology) {
        this.checkTechnology = checkTechnology;
    }
    
    public boolean isCheckManage() {
        return checkManage;
    }
    
    public void setCheckManage(boolean checkManage) {
        this.checkManage = checkManage;
    }
    
    public boolean isCheckEducation() {
        return checkEducation;
    }
    
    public void setCheckEducation(boolean checkEducation) {
        this.checkEducation = checkEducation;
    }
    
    public boolean isCheckDispose() {
        return checkDispose;
    }
    
    public void setCheckDispose(boolean checkDispose) {
        this.checkDispose = checkDispose;
    }
    
    public boolean isCheckDefend() {
        return checkDefend;
    }
    
    public void setCheckDefend(boolean checkDefend) {
        this.checkDefend = checkDefend;
    }
    
    /**
     * Returns "" instead of null, so callers such as parseEmend can call split without a null
     * check.
     */
    public String getEmend() {
        if (StringUtils.isEmpty(emend)) {
            return "";
        }
        return emend;
    }
    
    /**
     * Storing a new emend does not re-run parseEmend; the five measure texts and their flags keep
     * their earlier values.
     */
    public void setEmend(String emend) {
        this.emend = emend;
    }
    
    public String getAccidentType() {
        return accidentType;
    }
    
    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }
    
    public String getAccordingTo() {
        return accordingTo;
    }
    
    public void setAccordingTo(String accordingTo) {
        this.accordingTo = accordingTo;
    }
    
    public String getAccordingToItem() {
        return accordingToItem;
    }
    
    public void setAccordingToItem(String accordingToItem) {
        this.accordingToItem = accordingToItem;
    }
    
    public String getAccordingToNo() {
        return accordingToNo;
    }
    
    public void setAccordingToNo(String accordingToNo) {
        this.accordingToNo = accordingToNo;
    }
    
    public String getCheckContent() {
        return checkContent;
    }
    
    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }
    
    public int getHaveEmend() {
        return haveEmend;
    }
    
    /**
     * correctType is derived from this value only in the response constructor, so later changes
     * here do not update correctType.
     */
    public void setHaveEmend(int haveEmend) {
        this.haveEmend = haveEmend;
    }
    
    public int getHaveRisk() {
        return haveRisk;
    }
    
    public void setHaveRisk(int haveRisk) {
        this.haveRisk = haveRisk;
    }
    
    public int getLikeLiHood() {
        return likeLiHood;
    }
    
    public void setLikeLiHood(int likeLiHood) {
        this.likeLiHood = likeLiHood;
    }
    
    public String getPicturesBefore() {
        return picturesBefore;
    }
    
    public void setPicturesBefore(String picturesBefore) {
        this.picturesBefore = picturesBefore;
    }
    
    public int getPlaceId() {
        return placeId;
    }
    
    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }
    
    public int getPlanId() {
        return planId;
    }
    
    public void setPlanId(int planId) {
        this.planId = planId;
    }
    
    public int getRefCategoryId() {
        return refCategoryId;
    }
    
    public void setRefCategoryId(int refCategoryId) {
        this.refCategoryId = refCategoryId;
    }
    
    public int getRefPlaceId() {
        return refPlaceId;
    }
    
    public void setRefPlaceId(int refPlaceId) {
        this.refPlaceId = refPlaceId;
    }
    
    public String getRemark() {
        return remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public int getRiskDanger() {
        return riskDanger;
    }
    
    public void setRiskDanger(int riskDanger) {
        this.riskDanger = riskDanger;
    }
    
    public String getRiskDangerDescription() {
        return riskDangerDescription;
    }
    
    public void setRiskDangerDescription(String riskDangerDescription) {
        this.riskDangerDescription = riskDangerDescription;
    }
    
    public String getRiskDangerLevel() {
        return riskDangerLevel;
    }
    
    public void setRiskDangerLevel(String riskDangerLevel) {
        this.riskDangerLevel = riskDangerLevel;
    }
    
    public String getRiskFactor() {
        return riskFactor;
    }
    
    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }
    
    public String getRiskPart() {
        return riskPart;
    }
    
    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }
    
    public String getRiskPoint() {
        return riskPoint;
    }
    
    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }
    
    public int getSeverity() {
        return severity;
    }
    
    public void setSeverity(int severity) {
        this.severity = severity;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public int getSystem() {
        return system;
    }
    
    public void setSystem(int system) {
        this.system = system;
    }
    
    public int getTemplateId() {
        return templateId;
    }
    
    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
    
    public List<String> getBeforeImages() {
        return beforeImages;
    }
    
    /**
     * Stores the caller's list reference; writeToParcel later writes its current contents.
     */
    public void setBeforeImages(List<String> beforeImages) {
        this.beforeImages = beforeImages;
    }
    
    /**
     * 以 HTML 拼接检查结果描述：检查部位、发现的隐患（含备注）及违反的规定。
     */
    public String getFormatCheckConditions() {
        // Each clause is included only when its field is non-empty. Example: riskPart "配电箱",
        // riskFactor "线路老化", with remark and accordingTo empty, gives
        // "<body>在检查…配电箱…时，发现…线路老化…的隐患。</body>", with both values in bold black.
        String condition = StringUtils.isEmpty(riskPart) ? "<body>" : ("<body>在检查<font color=\"#000000\"><strong>" + riskPart + "</strong></font>时，");
        if (!StringUtils.isEmpty(riskFactor)) {
            // The remark appears only inside the riskFactor clause, so it is dropped when
            // riskFactor is empty.
            condition += ("发现<font color=\"#000000\"><strong>" + riskFactor + (StringUtils.isEmpty(remark) ? "" : (" （备注：" + remark + "）"))
                    + "</strong></font>的隐患");
        }
        if (!StringUtils.isEmpty(accordingTo)) {
            // Once accordingTo is non-empty, accordingToNo and accordingToItem are joined in
            // without their own emptiness checks.
            condition += ("，违反了《<font color=\"#000000\"><strong>" + accordingTo + "</strong></font>》" +
                    "（<font color=\"#000000\"><strong>"
                    + accordingToNo + "</strong></font> <font color=\"#000000\"><strong>" + accordingToItem + "</strong></font>" +
                    "）的相关规定");
        }
        // The closing full stop and tag are always appended, so a record with all of these fields
        // empty renders as "<body>。</body>".
        condition += "。</body>";
        return condition;
    }
    
}
