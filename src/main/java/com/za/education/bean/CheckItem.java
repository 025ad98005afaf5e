/*
 * Represents one inspection item. It can be stored in SQLite through LitePal's LitePalSupport,
 * passed between Android components as a Parcelable, and copied by clone or by a copy constructor.
 * A RespCheckItem response becomes an item by parsing its JSON picture lists into before and after
 * Factor objects and by deriving the correction type from the haveEmend flag. The nested
 * interfaces hold the int codes used by type, the risk flags and templateType. writeToParcel and
 * the Parcel constructor share one fixed field order, and two methods build display text from the
 * risk and regulation fields.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.response.RespCheckItem;
import com.za.education.util.JsonUtils;
import com.za.education.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class CheckItem extends LitePalSupport implements Parcelable, Cloneable {

    /**
     * Codes for the type field. The RespCheckItem constructor always sets DEFAULT (1), while the
     * int constructor lets a caller choose, for example ADD (2).
     */
    public interface CheckItemType {
        int DEFAULT = 1;

        int ADD = 2;
    }

    /**
     * Codes for the 0/1 flags haveRisk and haveEmend. HAVE and EMEND are both 1, so either
     * constant matches a set flag; the response constructor compares haveEmend against HAVE.
     */
    public interface RiskStatus {
        int NIL = 0;
        int HAVE = 1;
        int EMEND = 1;
    }

    /**
     * Codes for templateType, which the response constructor copies straight from the response.
     */
    public interface TemplateType {
        int CATEGORY = 1;
        int SPECIAL = 2;
    }

    private int templateType;
    private int id;
    private String riskPart;
    private String accordingTo;
    private String accordingToItem;
    private String accordingToNo;
    private String checkContent;
    private int checkId;
    private int checkTemplateId;
    private int correctId;
    private String correctResult;
    private String correctType;
    /**
     * These reference fields start non-null, so a new item can be filled without null checks. The
     * Parcel constructor and the setters replace them with whatever value they are given.
     */
    private List<String> correctImages = new ArrayList<>();
    private CheckCondition correct = new CheckCondition();
    private String createTime;
    private int categoryId;
    private int placeId;
    private int planId;
    private String riskFactor;
    private String riskPoint;
    private String updateTime;
    private int haveRisk;  // 是否存在风险点
    private int haveEmend;  // 是否要求立即整改
    private Factor beforeFactor = new Factor();
    private Factor afterFactor = new Factor();
    private String remark;
    private String emend;
    private CheckCondition checkCondition = new CheckCondition();
    private int type;
    private int status;
    private int checkStatus;
    private int cacheCheckStatus;
    private boolean isSelected;
    private boolean isError;

    public CheckItem() {
    }

    /**
     * Creates an item whose only set value is the given CheckItemType code. For example, new
     * CheckItem(CheckItemType.ADD) gives type 2.
     */
    public CheckItem(int viewType) {
        type = viewType;
    }

    /**
     * Reads every field in the order writeToParcel writes it, with templateType last. Booleans
     * come back from single bytes, where any non-zero byte is true. The nested CheckCondition and
     * Factor objects are read with their own class loaders so their CREATORs can be found.
     */
    protected CheckItem(Parcel in) {
        id = in.readInt();
        riskPart = in.readString();
        accordingTo = in.readString();
        accordingToItem = in.readString();
        accordingToNo = in.readString();
        checkContent = in.readString();
        checkId = in.readInt();
        checkTemplateId = in.readInt();
        correctId = in.readInt();
        correctResult = in.readString();
        correctType = in.readString();
        correctImages = in.createStringArrayList();
        correct = in.readParcelable(CheckCondition.class.getClassLoader());
        createTime = in.readString();
        categoryId = in.readInt();
        placeId = in.readInt();
        planId = in.readInt();
        riskFactor = in.readString();
        riskPoint = in.readString();
        updateTime = in.readString();
        haveRisk = in.readInt();
        haveEmend = in.readInt();
        beforeFactor = in.readParcelable(Factor.class.getClassLoader());
        afterFactor = in.readParcelable(Factor.class.getClassLoader());
        remark = in.readString();
        emend = in.readString();
        checkCondition = in.readParcelable(CheckCondition.class.getClassLoader());
        type = in.readInt();
        status = in.readInt();
        checkStatus = in.readInt();
        cacheCheckStatus = in.readInt();
        isSelected = in.readByte() != 0;
        isError = in.readByte() != 0;
        templateType = in.readInt();
    }

    /**
     * Copies a subset of fields from another item through the setters. correctImages, beforeFactor
     * and afterFactor are assigned by reference, so the copy and the original share the same list
     * and Factor objects, and a change made through one shows in the other. Fields not set here,
     * such as templateType, checkStatus, correct, checkCondition and the selection and error
     * flags, keep their initial field values.
     */
    public CheckItem(CheckItem another) {
        this.setId(another.getId());
        this.setRiskPart(another.getRiskPart());
        this.setAccordingTo(another.getAccordingTo());
        this.setAccordingToItem(another.getAccordingToItem());
        this.setAccordingToNo(another.getAccordingToNo());
        this.setCheckContent(another.getCheckContent());
        this.setCheckId(another.getCheckId());
        this.setCheckTemplateId(another.getCheckTemplateId());
        this.setCorrectId(another.getCorrectId());
        this.setCorrectResult(another.getCorrectResult());
        this.setCorrectType(another.getCorrectType());
        this.setCorrectImages(another.getCorrectImages());
        this.setCreateTime(another.getCreateTime());
        this.setCategoryId(another.getCategoryId());
        this.setPlaceId(another.getPlaceId());
        this.setPlanId(another.getPlanId());
        this.setRiskFactor(another.getRiskFactor());
        this.setRiskPoint(another.getRiskPoint());
        this.setUpdateTime(another.getUpdateTime());
        this.setHaveRisk(another.getHaveRisk());
        this.setBeforeFactor(another.getBeforeFactor());
        this.setAfterFactor(another.getAfterFactor());
        this.setType(another.getType());
        this.setRemark(another.getRemark());
        this.setStatus(another.getStatus());
        this.setHaveEmend(another.getHaveEmend());
        this.setEmend(another.getEmend());
    }

    /**
     * Builds an item from a server response. Plain values are copied, both times arrive in the
     * response's formatted form, and type is fixed to DEFAULT.
     */
    public CheckItem(RespCheckItem another) {
        this.setId(another.getId());
        this.setRiskPart(another.getRiskPart());
        this.setAccordingTo(another.getAccordingTo());
        this.setAccordingToItem(another.getAccordingToItem());
        this.setAccordingToNo(another.getAccordingToNo());
        this.setCheckContent(another.getCheckContent());
        this.setCheckId(another.getCheckId());
        this.setCheckTemplateId(another.getCheckTemplateId());
        this.setCorrectId(another.getCorrectId());
        this.setCorrectResult(another.getCorrectResult());
        this.setCorrectImages(another.getCorrectImages());
        this.setCreateTime(another.getFormatCreateTime());
        this.setCategoryId(another.getCategoryId());
        this.setPlaceId(another.getPlaceId());
        this.setPlanId(another.getPlanId());
        this.setRiskFactor(another.getRiskFactor());
        this.setRiskPoint(another.getRiskPoint());
        this.setUpdateTime(another.getFormatUpdateTime());
        this.setHaveRisk(another.getHaveRisk());
        this.setHaveEmend(another.getHaveEmend());
        this.setEmend(another.getEmend());
        // The before factor carries the risk and immediate-correction flags. Its images and remark
        // are set only when picturesBefore is not empty; otherwise they stay as the Factor
        // constructor left them.
        Factor beforeFactor = new Factor(getStatus(), getId());
        beforeFactor.setHaveRisk(another.getHaveRisk());
        beforeFactor.setEmend(another.getEmend());
        beforeFactor.setHaveEmend(another.getHaveEmend());
        // picturesBefore is a JSON array of strings. For example, ["a.jpg","b.jpg"] parses to a
        // two-element list.
        if (!StringUtils.isEmpty(another.getPicturesBefore())) {
            beforeFactor.setImages((ArrayList<String>) JsonUtils.parseArray(another.getPicturesBefore(), String.class));
            beforeFactor.setRemark(another.getRemark());
        }
        this.setBeforeFactor(beforeFactor);
        // The after factor receives only the correction fields and its images, not haveRisk or
        // remark.
        Factor afterFactor = new Factor();
        afterFactor.setEmend(another.getEmend());
        afterFactor.setHaveEmend(another.getHaveEmend());
        if (!StringUtils.isEmpty(another.getPicturesAfter())) {
            afterFactor.setImages((ArrayList<String>) JsonUtils.parseArray(another.getPicturesAfter(), String.class));
        }
        // When haveEmend is 1, the response's correctType is ignored and replaced with the fixed
        // immediate-correction label. Any other value, including 0, keeps the response's own text.
        if (another.getHaveEmend() == RiskStatus.HAVE) {
            this.setCorrectType("立即整改");
        } else {
            this.setCorrectType(another.getCorrectType());
        }
        this.setAfterFactor(afterFactor);
        this.setType(CheckItemType.DEFAULT);
        this.setRemark(another.getRemark());
        this.setStatus(another.getStatus());
        this.setTemplateType(another.getTemplateType());
    }

    /**
     * Required by Parcelable; rebuilds items through the protected Parcel constructor and
     * allocates typed arrays of them.
     */
    public static final Creator<CheckItem> CREATOR = new Creator<CheckItem>() {
        @Override
        public CheckItem createFromParcel(Parcel in) {
            return new CheckItem(in);
        }

        @Override
        public CheckItem[] newArray(int size) {
            return new CheckItem[size];
        }
    };

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getEmend() {
        return emend;
    }

    public void setEmend(String emend) {
        this.emend = emend;
    }

    public int getHaveEmend() {
        return haveEmend;
    }

    public void setHaveEmend(int haveEmend) {
        this.haveEmend = haveEmend;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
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

    /**
     * Fills an HTML body with five values, each shown in bold black, in this order: riskPart,
     * riskFactor, accordingTo, accordingToNo, accordingToItem. Inside the parentheses the number
     * comes before the item. For riskPart A and riskFactor B the text begins 在检查 A 时，发现 B.
     * String.format prints a null field as the word null.
     */
    public String getFormatCheckConditions() {
        return String.format("<body>在检查 <font color=\"#000000\"><strong>%1$s</strong></font> 时，发现 <font color=\"#000000\"><strong>%2$s</strong></font>，"
                        + "违反了《<font color=\"#000000\"><strong>%3$s</strong></font>》（<font color=\"#000000\"><strong>%4$s</strong></font> <font color=\"#000000\"><strong>%5$s</strong></font>) 的相关规定。</body>",
                riskPart, riskFactor, accordingTo, accordingToNo, accordingToItem);
    }

    /**
     * Formats the risk_desc_format string resource with riskPart, then riskFactor, as its two
     * arguments, so that resource must expect them in that order.
     */
    public String getRiskDesc() {
        return String.format(ResourceUtil.getStringRes(R.string.risk_desc_format), riskPart, riskFactor);
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getCheckTemplateId() {
        return checkTemplateId;
    }

    public void setCheckTemplateId(int checkTemplateId) {
        this.checkTemplateId = checkTemplateId;
    }

    public int getCorrectId() {
        return correctId;
    }

    public void setCorrectId(int correctId) {
        this.correctId = correctId;
    }

    public String getCorrectResult() {
        return correctResult;
    }

    public void setCorrectResult(String correctResult) {
        this.correctResult = correctResult;
    }

    public String getCorrectType() {
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    public List<String> getCorrectImages() {
        return correctImages;
    }

    public void setCorrectImages(List<String> correctImages) {
        this.correctImages = correctImages;
    }

    public CheckCondition getCorrect() {
        return correct;
    }

    public void setCorrect(CheckCondition correct) {
        this.correct = correct;
    }

    public CheckCondition getCheckCondition() {
        return checkCondition;
    }

    public void setCheckCondition(CheckCondition checkCondition) {
        this.checkCondition = checkCondition;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }

    public String getRiskPoint() {
        return riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getHaveRisk() {
        return haveRisk;
    }

    public void setHaveRisk(int haveRisk) {
        this.haveRisk = haveRisk;
    }

    public Factor getBeforeFactor() {
        return beforeFactor;
    }

    public void setBeforeFactor(Factor beforeFactor) {
        this.beforeFactor = beforeFactor;
    }

    public Factor getAfterFactor() {
        return afterFactor;
    }

    public void setAfterFactor(Factor afterFactor) {
        this.afterFactor = afterFactor;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Any status of zero or below counts as invalid, for example the default 0 or -1. A status of
     * 1 or more is valid.
     */
    public boolean isInvalid() {
        return status <= 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getCacheCheckStatus() {
        return cacheCheckStatus;
    }

    public void setCacheCheckStatus(int cacheCheckStatus) {
        this.cacheCheckStatus = cacheCheckStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    /**
     * Returns super.clone cast to CheckItem and wraps the checked CloneNotSupportedException in a
     * RuntimeException, so callers need no try block.
     */
    @Override
    public CheckItem clone() {
        try {
            return (CheckItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads it, ending with templateType.
     * Nested objects go through writeParcelable with the same flags, and each boolean is written
     * as one byte, 1 or 0. A new field must be added at the same position here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(riskPart);
        dest.writeString(accordingTo);
        dest.writeString(accordingToItem);
        dest.writeString(accordingToNo);
        dest.writeString(checkContent);
        dest.writeInt(checkId);
        dest.writeInt(checkTemplateId);
        dest.writeInt(correctId);
        dest.writeString(correctResult);
        dest.writeString(correctType);
        dest.writeStringList(correctImages);
        dest.writeParcelable(correct, flags);
        dest.writeString(createTime);
        dest.writeInt(categoryId);
        dest.writeInt(placeId);
        dest.writeInt(planId);
        dest.writeString(riskFactor);
        dest.writeString(riskPoint);
        dest.writeString(updateTime);
        dest.writeInt(haveRisk);
        dest.writeInt(haveEmend);
        dest.writeParcelable(beforeFactor, flags);
        dest.writeParcelable(afterFactor, flags);
        dest.writeString(remark);
        dest.writeString(emend);
        dest.writeParcelable(checkCondition, flags);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(checkStatus);
        dest.writeInt(cacheCheckStatus);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isError ? 1 : 0));
        dest.writeInt(templateType);
    }
}
