/*
 * Holds one place record as parsed from JSON, with fastjson's @JSONField names mapping the
 * snake_case keys, plus a nested Evaluation holding its risk assessment. Several getters turn raw
 * values into display text: empty contact strings become "-", the control layer number becomes one
 * of two labels, and the times become formatted strings. Evaluation.getColor and getRiskLevel pick
 * among three risk sources in the same order: multiple first, then company, then the base risk. So
 * the colour and the label shown for a place come from the same source.
 */
package com.za.education.bean;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

import java.util.Date;

/**
 * 重点场所
 */

public class AreaPlace extends BasicResp {

    /**
     * Description texts from TINY up to HIGH that getColor compares against; getColor has no TINY
     * branch, so TINY gets the same default colour as null or any unknown text.
     */
    public interface ResultLevel{
        String TINY = "低风险";
        String LOW = "一般风险";
        String MIDDLE = "较大风险";
        String HIGH = "重大风险";
    }

    /**
     * Stored as given; nothing here checks that fixedRisksCount stays at or below totalRisksCount.
     */
    @JSONField(name = "total_risks_count")
    private int totalRisksCount;
    @JSONField(name = "fixed_risks_count")
    private int fixedRisksCount;
    @JSONField(name = "place_id")
    private int placeId;
    /**
     * Primitive doubles, so a missing JSON key leaves 0.0 rather than null, and callers cannot
     * tell an absent coordinate from a real zero.
     */
    @JSONField(name = "longitude")
    private double longitude;
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "business_name")
    private String businessName;
    @JSONField(name = "business_address")
    private String businessAddress;
    @JSONField(name = "second_category")
    private String secondCategory;
    @JSONField(name = "community_name")
    private String communityName;
    @JSONField(name = "security_name")
    private String securityName;
    @JSONField(name = "security_mobile")
    private String securityMobile;

    /**
     * Null when the JSON has no evaluation object, so callers must check it before calling
     * getColor or getRiskLevel on it.
     */
    @JSONField(name = "evaluation")
    private Evaluation evaluation;

    private boolean isSelected;

    /**
     * Returns "-" whenever StringUtils.isEmpty reports the stored value empty, so callers get
     * display text instead of null, and the raw empty value cannot be read back through this
     * getter.
     */
    public String getSecurityMobile() {
        return StringUtils.isEmpty(securityMobile) ? "-" : securityMobile;
    }

    public void setSecurityMobile(String securityMobile) {
        this.securityMobile = securityMobile;
    }

    /**
     * Same "-" fallback as getSecurityMobile.
     */
    public String getSecurityName() {
        return StringUtils.isEmpty(securityName) ? "-"  : securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    /**
     * Unlike the security contact getters, the business and community getters return the stored
     * value as is, including null.
     */
    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public int getFixedRisksCount() {
        return fixedRisksCount;
    }

    public void setFixedRisksCount(int fixedRisksCount) {
        this.fixedRisksCount = fixedRisksCount;
    }

    public int getTotalRisksCount() {
        return totalRisksCount;
    }

    public void setTotalRisksCount(int totalRisksCount) {
        this.totalRisksCount = totalRisksCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Non-static inner class with three risk sources, each a danger number plus level and
     * description strings; getColor and getRiskLevel read these sources in priority order.
     */
    public class Evaluation {

        @JSONField(name = "id")
        int id;

        @JSONField(name = "place_id")
        int placeId;

        /**
         * These four scores are stored as parsed; no method here combines them.
         */
        @JSONField(name = "accident")
        int accident;

        @JSONField(name = "punishment")
        int punishment;

        @JSONField(name = "factor")
        int factor;

        @JSONField(name = "supervise")
        int supervise;

        @JSONField(name = "risk_danger")
        int riskDanger;

        @JSONField(name = "risk_danger_description")
        String riskDangerDesc;

        @JSONField(name = "risk_danger_level")
        String riskDangerLevel;

        @JSONField(name = "safe_production")
        String safeProduction;

        @JSONField(name = "create_time")
        Date createTime;

        @JSONField(name = "update_time")
        Date updateTime;

        /**
         * A positive multipleRiskDanger makes the multiple fields win over both the company and
         * the base fields in getColor and getRiskLevel; zero or a negative value skips them.
         */
        @JSONField(name = "multiple_risk_danger")
        private int multipleRiskDanger;

        @JSONField(name = "multiple_risk_level")
        private String multipleRiskLevel;

        @JSONField(name = "multiple_risk_description")
        private String multipleRiskDescription;

        /**
         * Consulted only when multipleRiskDanger is not positive; a positive value here then
         * selects the company fields.
         */
        @JSONField(name = "company_risk_danger")
        private int companyRiskDanger;

        @JSONField(name = "company_risk_danger_level")
        private String companyRiskLevel;

        @JSONField(name = "company_risk_danger_description")
        private String companyRiskDescription;

        /**
         * Boxed so that a missing value stays null and getControlLayer can show "-" for it.
         */
        @JSONField(name = "control_layer")
        private Integer controlLayer;

        @JSONField(name = "duty_person")
        private String dutyPerson;

        @JSONField(name = "duty_person_mobile")
        private String dutyPersonMobile;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPlaceId() {
            return placeId;
        }

        public void setPlaceId(int placeId) {
            this.placeId = placeId;
        }

        public int getAccident() {
            return accident;
        }

        public void setAccident(int accident) {
            this.accident = accident;
        }

        public int getPunishment() {
            return punishment;
        }

        public void setPunishment(int punishment) {
            this.punishment = punishment;
        }

        public int getFactor() {
            return factor;
        }

        public void setFactor(int factor) {
            this.factor = factor;
        }

        public int getSupervise() {
            return supervise;
        }

        public void setSupervise(int supervise) {
            this.supervise = supervise;
        }

        public int getRiskDanger() {
            return riskDanger;
        }

        public void setRiskDanger(int riskDanger) {
            this.riskDanger = riskDanger;
        }

        public String getRiskDangerDesc() {
            return riskDangerDesc;
        }

        public void setRiskDangerDesc(String riskDangerDesc) {
            this.riskDangerDesc = riskDangerDesc;
        }

        /**
         * Maps the stored number to text: null gives "-", 1 gives the first label, and every other
         * value, for example 0 or 2, gives the second label, so the number itself cannot be read
         * back from here.
         */
        public String getControlLayer() {
            if(controlLayer == null) return "-";
            return controlLayer == 1 ? "社区级" : "街道级";
        }

        public void setControlLayer(Integer controlLayer) {
            this.controlLayer = controlLayer;
        }

        /**
         * Same "-" fallback as the place's security contact getters.
         */
        public String getDutyPerson() {
            return StringUtils.isEmpty(dutyPerson) ? "-" : dutyPerson;
        }

        public void setDutyPerson(String dutyPerson) {
            this.dutyPerson = dutyPerson;
        }

        public String getDutyPersonMobile() {
            return StringUtils.isEmpty(dutyPersonMobile) ? "-" : dutyPersonMobile;
        }

        public void setDutyPersonMobile(String dutyPersonMobile) {
            this.dutyPersonMobile = dutyPersonMobile;
        }

        /**
         * Chooses the source in the same order as getRiskLevel, then matches that source's
         * description text, not its level, against ResultLevel HIGH, MIDDLE and LOW. Anything
         * else, including null and TINY, gives "#2799FF". Once a source is chosen the others are
         * never consulted. Example: multipleRiskDanger 0, companyRiskDanger 3 and
         * companyRiskDescription equal to ResultLevel.MIDDLE return "#F97C45", whatever
         * riskDangerDesc holds. Calling equals on the constant keeps a null description from
         * throwing.
         */
        public String getColor() {
            if(multipleRiskDanger > 0){
                if(ResultLevel.HIGH.equals(multipleRiskDescription)) {
                    return "#FF0000";
                }else if(ResultLevel.MIDDLE.equals(multipleRiskDescription)){
                    return "#F97C45";
                }else if(ResultLevel.LOW.equals(multipleRiskDescription)){
                    return "#FFCE00";
                }else{
                    return "#2799FF";
                }
            }else if(companyRiskDanger > 0){
                if(ResultLevel.HIGH.equals(companyRiskDescription)){
                    return "#FF0000";
                }else if(ResultLevel.MIDDLE.equals(companyRiskDescription)){
                    return "#F97C45";
                }else if(ResultLevel.LOW.equals(companyRiskDescription)){
                    return "#FFCE00";
                }else{
                    return "#2799FF";
                }
            }else if(ResultLevel.HIGH.equals(riskDangerDesc)){
                return "#FF0000";
            }else if(ResultLevel.MIDDLE.equals(riskDangerDesc)){
                return "#F97C45";
            }else if(ResultLevel.LOW.equals(riskDangerDesc)){
                return "#FFCE00";
            }else{
                return "#2799FF";
            }
        }

        /**
         * Uses the same priority as getColor, so the label and the colour come from the same
         * source. The multiple and company levels are returned as stored and may be null. Only the
         * base level has the Ⅳ级 fallback, taken when riskDangerLevel is empty.
         */
        public String getRiskLevel() {
            if(multipleRiskDanger > 0){
                return multipleRiskLevel;
            }else if(companyRiskDanger > 0){
                return companyRiskLevel;
            }else {
                return com.blankj.utilcode.util.StringUtils.isEmpty(riskDangerLevel) ? "Ⅳ级" : riskDangerLevel;
            }
        }

        public String getCompanyRiskDescription() {
            return companyRiskDescription;
        }

        public void setCompanyRiskDescription(String companyRiskDescription) {
            this.companyRiskDescription = companyRiskDescription;
        }

        public String getCompanyRiskLevel() {
            return companyRiskLevel;
        }

        public void setCompanyRiskLevel(String companyRiskLevel) {
            this.companyRiskLevel = companyRiskLevel;
        }

        public String getMultipleRiskDescription() {
            return multipleRiskDescription;
        }

        public void setMultipleRiskDescription(String multipleRiskDescription) {
            this.multipleRiskDescription = multipleRiskDescription;
        }

        public String getMultipleRiskLevel() {
            return multipleRiskLevel;
        }

        public void setMultipleRiskLevel(String multipleRiskLevel) {
            this.multipleRiskLevel = multipleRiskLevel;
        }

        /**
         * Raw base level, possibly null; getRiskLevel is the variant with the fallback.
         */
        public String getRiskDangerLevel() {
            return riskDangerLevel;
        }

        public void setRiskDangerLevel(String riskDangerLevel) {
            this.riskDangerLevel = riskDangerLevel;
        }

        public String getSafeProduction() {
            return safeProduction;
        }

        public void setSafeProduction(String safeProduction) {
            this.safeProduction = safeProduction;
        }

        public Date getCreateTime() {
            return createTime;
        }

        /**
         * Returns an empty string rather than null when no creation time was parsed; otherwise it
         * formats the millisecond value with DateUtil.DEFAULT_FORMAT.
         */
        public String getFormatCreateTime() {
            if(createTime == null) return "";
            return DateUtil.millisToString(createTime.getTime(), DateUtil.DEFAULT_FORMAT);
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public Date getUpdateTime() {
            return updateTime;
        }

        /**
         * Same empty-string rule as getFormatCreateTime, applied to updateTime.
         */
        public String getFormatUpdateTime() {
            if(updateTime == null) return "";
            return DateUtil.millisToString(updateTime.getTime(), DateUtil.DEFAULT_FORMAT);
        }

        public void setUpdateTime(Date updateTime) {
            this.updateTime = updateTime;
        }

        public int getCompanyRiskDanger() {
            return companyRiskDanger;
        }

        public void setCompanyRiskDanger(int companyRiskDanger) {
            this.companyRiskDanger = companyRiskDanger;
        }

        public int getMultipleRiskDanger() {
            return multipleRiskDanger;
        }

        public void setMultipleRiskDanger(int multipleRiskDanger) {
            this.multipleRiskDanger = multipleRiskDanger;
        }
    }

}
