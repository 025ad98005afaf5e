/*
 * Bundles what a QR-code lookup returns for a place: one object for each of several kinds of area,
 * check, patrol, risk, danger and correction records, plus a source system name, a tips string, a
 * result type and the place record itself. Every field is an independent fastjson-mapped property
 * with its own getter and setter. The class does not enforce which fields are filled together, so
 * any subset may be null in a given response. Keys are set explicitly with @JSONField.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.EqPlace;
import com.za.education.bean.EqPlaceArea;
import com.za.education.bean.EqPlaceCheckSns;
import com.za.education.bean.EqPlaceCorrectSns;
import com.za.education.bean.EqPlaceDanger;
import com.za.education.bean.EqPlaceDangerNotSns;
import com.za.education.bean.EqPlacePart;
import com.za.education.bean.EqPlacePatrol;
import com.za.education.bean.EqPlaceRisk;
import com.za.education.bean.EqPlaceSelfCheckSns;

public class RespQRCode extends BasicResp {

    /***
     * 区域检查表
     */
    @JSONField(name = "areaCheckSns")
    private EqPlaceArea areaCheckSns;

    /***
     * 自查表
     */
    @JSONField(name = "selfCheckSns")
    private EqPlaceSelfCheckSns selfCheckSns;

    /***
     * 巡查表
     */
    @JSONField(name = "patrolSns")
    private EqPlacePatrol patrolSns;

    /***
     * 重大风险隐患
     */
    @JSONField(name = "riskSns")
    private EqPlaceRisk riskSns;

    /***
     * 未销号隐患表
     */
    @JSONField(name = "unDangerSns")
    private  EqPlaceDangerNotSns dangerNotSns;

    /***
     * 抽查表
     */
    @JSONField(name = "partCheckSns")
    private EqPlacePart partCheckSns;

    /***
     * 隐患表
     */
    @JSONField(name = "dangerSns")
    private EqPlaceDanger dangerSns;

    /***
     * 整改表
     */
    @JSONField(name = "checkSns")
    private EqPlaceCheckSns checkSns;

    /***
     * 复查表
     */
    @JSONField(name = "correctSns")
    private EqPlaceCorrectSns correctSns;

    /***
     * 来源系统
     */
    @JSONField(name = "system")
    private String system;

    /**
     * A free-text string sent with the tables; nothing here derives it from the other fields.
     */
    @JSONField(name = "tips")
    private String tips;

    /***
     * 场所类型
     */
    @JSONField(name = "resultType")
    private Integer resultType;

    /**
     * The place record itself, serialized under the key "epPlace", spelled the same way as its
     * getter and setter.
     */
    @JSONField(name = "epPlace")
    private EqPlace epPlace;

    /**
     * Each getter returns the stored reference directly, so a change made to a returned record
     * object is visible through this response as well.
     */
    public EqPlaceArea getAreaCheckSns() {
        return areaCheckSns;
    }

    public void setAreaCheckSns(EqPlaceArea areaCheckSns) {
        this.areaCheckSns = areaCheckSns;
    }

    public EqPlaceSelfCheckSns getSelfCheckSns() {
        return selfCheckSns;
    }

    public void setSelfCheckSns(EqPlaceSelfCheckSns selfCheckSns) {
        this.selfCheckSns = selfCheckSns;
    }

    public EqPlacePatrol getPatrolSns() {
        return patrolSns;
    }

    public void setPatrolSns(EqPlacePatrol patrolSns) {
        this.patrolSns = patrolSns;
    }

    public EqPlaceRisk getRiskSns() {
        return riskSns;
    }

    public void setRiskSns(EqPlaceRisk riskSns) {
        this.riskSns = riskSns;
    }

    /**
     * The JSON key for this property is "unDangerSns", not the Java field name. JSON payloads must
     * use that key, while Java code goes through getDangerNotSns and setDangerNotSns.
     */
    public EqPlaceDangerNotSns getDangerNotSns() {
        return dangerNotSns;
    }

    public void setDangerNotSns(EqPlaceDangerNotSns dangerNotSns) {
        this.dangerNotSns = dangerNotSns;
    }

    public EqPlacePart getPartCheckSns() {
        return partCheckSns;
    }

    public void setPartCheckSns(EqPlacePart partCheckSns) {
        this.partCheckSns = partCheckSns;
    }

    public EqPlaceDanger getDangerSns() {
        return dangerSns;
    }

    public void setDangerSns(EqPlaceDanger dangerSns) {
        this.dangerSns = dangerSns;
    }

    public EqPlaceCheckSns getCheckSns() {
        return checkSns;
    }

    public void setCheckSns(EqPlaceCheckSns checkSns) {
        this.checkSns = checkSns;
    }

    public EqPlaceCorrectSns getCorrectSns() {
        return correctSns;
    }

    public void setCorrectSns(EqPlaceCorrectSns correctSns) {
        this.correctSns = correctSns;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * resultType is a boxed Integer, so unlike a primitive int it stays null when it is never set
     * or when the key is missing from the JSON.
     */
    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public EqPlace getEpPlace() {
        return epPlace;
    }

    public void setEpPlace(EqPlace epPlace) {
        this.epPlace = epPlace;
    }
}
