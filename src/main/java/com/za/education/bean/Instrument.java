/*
 * Holds one inspection document record copied from a RespInstrument response, keeping the deadline
 * and both timestamps from the response's formatted accessors. The nested Type interface names the
 * three document-type codes. getInstrumentName maps the stored code to a display title and reads
 * the title for the third type from the AppDataStore singleton each time it is called. The class
 * does not implement Parcelable, so it cannot be put into an Intent as a Parcel.
 */
package com.za.education.bean;

import com.za.education.api.AppDataStore;
import com.za.education.bean.response.RespInstrument;

public class Instrument {

    private String checkers;// 检查人
    private String correctDeadline;// 整改期限
    private String createTime;// 创建时间
    private int id;// 主键ID
    private String instrumentNo;// 文书编号
    private int instrumentType;// 文书类型 1: 检查文书 2: 整改文书 3: 复查文书
    private String instrumentUrl;// 文书URL地址
    private int placeId;// 基地ID
    private String placeName;// 基地名称
    private String taskName;// 任务名
    private String updateTime;// 更新时间

    public Instrument() {
    }

    /**
     * Copies each field. correctDeadline, createTime and updateTime come from getFormat...
     * accessors and the rest from plain getters. A null argument throws NullPointerException.
     */
    public Instrument(RespInstrument instrument) {
        setId(instrument.getId());
        setPlaceId(instrument.getPlaceId());
        setPlaceName(instrument.getPlaceName());
        setCheckers(instrument.getCheckers());
        setTaskName(instrument.getTaskName());
        setInstrumentNo(instrument.getInstrumentNo());
        setInstrumentType(instrument.getInstrumentType());
        setInstrumentUrl(instrument.getInstrumentUrl());
        setCorrectDeadline(instrument.getFormatCorrectDeadline());
        setCreateTime(instrument.getFormatCreateTime());
        setUpdateTime(instrument.getFormatUpdateTime());
    }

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

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public int getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(int instrumentType) {
        this.instrumentType = instrumentType;
    }

    /**
     * The default branch is written first but only runs when no case matches, so any code other
     * than 1, 2 or 3 returns an empty string. For example, an object from the no-argument
     * constructor has instrumentType 0 and returns "". Code 3 calls
     * AppDataStore.getInstance().getReportTitle() on every call, so its result follows whatever
     * that store currently holds.
     */
    public String getInstrumentName() {
        switch (instrumentType) {
            default:
                return "";
            case Type.RESULT:
                return "现场检查记录";
            case Type.CORRECT:
                return "责令期限整改指令书";
            case Type.RECHECK:
                return AppDataStore.getInstance().getReportTitle();
        }
    }

    public String getInstrumentUrl() {
        return instrumentUrl;
    }

    public void setInstrumentUrl(String instrumentUrl) {
        this.instrumentUrl = instrumentUrl;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * These constants are compared against instrumentType here and in InstrumentList. The case
     * labels in getInstrumentName need them to be compile-time constants, which interface fields
     * are.
     */
    public interface Type {
        int RESULT = 1;// 检查文书
        int CORRECT = 2;// 整改文书
        int RECHECK = 3;// 复查文书
    }

}
