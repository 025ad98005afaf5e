/*
 * Holds display configuration strings copied from a RespShowConfig and turns some of them into UI
 * labels with fixed Chinese fallbacks. The RespShowConfig constructor copies ten fields through
 * the setters. writeToParcel and the Parcel constructor move those same ten strings in one fixed
 * order. The getFormat* methods fall back to a built-in label when a stored name is empty, while
 * the plain getters return the stored value unchanged, possibly null.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.StringUtils;
import com.za.education.bean.response.RespShowConfig;

public class ShowConfig implements Parcelable {
    /**
     * The one known value for checkFinishExec; nothing in this class compares against it, so
     * callers do the matching.
     */
    public interface CheckFinishExec {
        String SMS = "send_sms";//检查完成执行
    }

    private String collectPlaceName;//采集的场所名称
    private String collectPlaceButtom;//生产经营场所单位维度
    private String collectBusinessName;//采集的单位类型名称
    private String menuArchiveTable;//地图档案，配置的表名
    private String emergencyDisasterTpl;//应急处置模板 ：应急预案或应急处置方案

    private String checkFinishExec;//检查完成后执行的操作
    private String checkRiskPartName;//风险部位名称

    private String checkMethodOther;//检查方式其他
    private String checkMethodStandard;//检查方式标准化
    private String checkMethodCustom;//检查方式自选

    public String getCheckMethodOther() {
        return checkMethodOther;
    }

    public void setCheckMethodOther(String checkMethodOther) {
        this.checkMethodOther = checkMethodOther;
    }

    public String getCheckMethodStandard() {
        return checkMethodStandard;
    }

    public void setCheckMethodStandard(String checkMethodStandard) {
        this.checkMethodStandard = checkMethodStandard;
    }

    public String getCheckMethodCustom() {
        return checkMethodCustom;
    }

    public void setCheckMethodCustom(String checkMethodCustom) {
        this.checkMethodCustom = checkMethodCustom;
    }

    public String getCheckRiskPartName() {
        return checkRiskPartName;
    }

    public void setCheckRiskPartName(String checkRiskPartName) {
        this.checkRiskPartName = checkRiskPartName;
    }

    public String getCheckFinishExec() {
        return checkFinishExec;
    }

    public void setCheckFinishExec(String checkFinishExec) {
        this.checkFinishExec = checkFinishExec;
    }

    public String getEmergencyDisasterTpl() {
        return emergencyDisasterTpl;
    }

    public void setEmergencyDisasterTpl(String emergencyDisasterTpl) {
        this.emergencyDisasterTpl = emergencyDisasterTpl;
    }

    public ShowConfig() {
    }

    /**
     * Dereferences config at once, so a null argument throws NullPointerException. A field added
     * to this class must be copied here and also written and read in both parcel methods, or it is
     * lost.
     */
    public ShowConfig(RespShowConfig config) {
        setCollectBusinessName(config.getCollectBusinessName());
        setCollectPlaceName(config.getCollectPlaceName());
        setCollectPlaceButtom(config.getCollectPlaceButtom());
        setMenuArchiveTable(config.getMenuArchiveTable());
        setEmergencyDisasterTpl(config.getEmergencyDisasterTpl());
        setCheckFinishExec(config.getCheckFinishExec());
        setCheckRiskPartName(config.getCheckRiskPartName());

        setCheckMethodOther(config.getCheckMethodOther());
        setCheckMethodStandard(config.getCheckMethodStandard());
        setCheckMethodCustom(config.getCheckMethodCustom());
    }

    public String getCollectPlaceName() {
        return collectPlaceName;
    }

    /**
     * Appends 名称 to the place name, e.g. a stored name X yields X名称. When StringUtils.isEmpty
     * reports the name empty, the fixed label 场所名称 is returned instead, so the result is never
     * null.
     */
    public String getFormatCollectPlaceName() {
        return StringUtils.isEmpty(collectPlaceName) ? "场所名称" : collectPlaceName + "名称";
    }

    /**
     * Same rule as getFormatCollectPlaceName but with the suffix 类型, so X becomes X类型 and an empty
     * name gives 场所类型.
     */
    public String getFormatCollectPlaceType() {
        return StringUtils.isEmpty(collectPlaceName) ? "场所类型" : collectPlaceName + "类型";
    }

    public void setCollectPlaceName(String collectPlaceName) {
        this.collectPlaceName = collectPlaceName;
    }

    public String getCollectPlaceButtom() {
        return collectPlaceButtom;
    }

    /**
     * Unlike the place-name formatters, a non-empty value is returned as is with no suffix; only
     * the empty case is replaced by 生产经营单位.
     */
    public String getFormatCollectPlaceButtom() {
        return StringUtils.isEmpty(collectPlaceButtom) ? "生产经营单位" : collectPlaceButtom;
    }

    public void setCollectPlaceButtom(String collectPlaceButtom) {
        this.collectPlaceButtom = collectPlaceButtom;
    }

    public String getCollectBusinessName() {
        return collectBusinessName;
    }

    /**
     * Returns the stored business name unchanged unless it is empty, in which case the default
     * label 单位类型 is returned.
     */
    public String getFormatCollectBusinessName() {
        return StringUtils.isEmpty(collectBusinessName) ? "单位类型" : collectBusinessName;
    }

    public void setCollectBusinessName(String collectBusinessName) {
        this.collectBusinessName = collectBusinessName;
    }

    public String getMenuArchiveTable() {
        return menuArchiveTable;
    }

    public void setMenuArchiveTable(String menuArchiveTable) {
        this.menuArchiveTable = menuArchiveTable;
    }

    /**
     * Zero signals that the parcel holds no file descriptors; every field here is a plain string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ten strings in the exact order the Parcel constructor reads them. Reordering
        // or skipping one here without the same change there shifts every later value onto the
        // wrong field.
        dest.writeString(this.collectPlaceName);
        dest.writeString(this.collectPlaceButtom);
        dest.writeString(this.collectBusinessName);
        dest.writeString(this.menuArchiveTable);
        dest.writeString(this.emergencyDisasterTpl);
        dest.writeString(this.checkFinishExec);
        dest.writeString(this.checkRiskPartName);

        dest.writeString(this.checkMethodOther);
        dest.writeString(this.checkMethodStandard);
        dest.writeString(this.checkMethodCustom);
    }

    /**
     * Reads back the strings written by writeToParcel, one readString per field in the same order;
     * a null written there comes back as null.
     */
    protected ShowConfig(Parcel in) {
        this.collectPlaceName = in.readString();
        this.collectPlaceButtom = in.readString();
        this.collectBusinessName = in.readString();
        this.menuArchiveTable = in.readString();
        this.emergencyDisasterTpl = in.readString();
        this.checkFinishExec = in.readString();
        this.checkRiskPartName = in.readString();

        this.checkMethodOther = in.readString();
        this.checkMethodStandard = in.readString();
        this.checkMethodCustom = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel; newArray only
     * allocates an empty typed array.
     */
    public static final Creator<ShowConfig> CREATOR = new Creator<ShowConfig>() {
        @Override
        public ShowConfig createFromParcel(Parcel source) {
            return new ShowConfig(source);
        }

        @Override
        public ShowConfig[] newArray(int size) {
            return new ShowConfig[size];
        }
    };
}
