/*
 * Holds one row of a document list, copied from a RespInstrumentList response, with the timestamps
 * taken from its formatted accessors. It extends BasicResp, so it also carries whatever that base
 * class declares. getFormatInstrumentType and getFormatInstrumentTypeColor turn the stored type
 * code into a label and a color resource for display, comparing it against the codes in
 * Instrument.Type.
 */
package com.za.education.bean;

import com.za.education.R;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespInstrumentList;

public class InstrumentList extends BasicResp {

    private String checkers;// 检查人
    private String createTime;// 创建时间
    private int id;// 主键ID
    private String instrumentNo;// 指令书编号
    private int instrumentType;// 文书类型 1: 检查文书 2: 整改文书 3: 复查文书
    private String instrumentUrl;// 指令书URL地址
    private int operatorId;// 干系人ID
    private int placeId;// 基地ID
    private String placeName;// 基地名称
    private String updateTime;// 更新时间

    /**
     * Copies ten fields. createTime and updateTime come through getFormatCreateTime and
     * getFormatUpdateTime, and the rest come through plain getters. A null response throws
     * NullPointerException.
     */
    public InstrumentList(RespInstrumentList response) {
        setCheckers(response.getCheckers());
        setCreateTime(response.getFormatCreateTime());
        setId(response.getId());
        setInstrumentNo(response.getInstrumentNo());
        setInstrumentType(response.getInstrumentType());
        setInstrumentUrl(response.getInstrumentUrl());
        setOperatorId(response.getOperatorId());
        setPlaceId(response.getPlaceId());
        setPlaceName(response.getPlaceName());
        setUpdateTime(response.getFormatUpdateTime());
    }

    public InstrumentList() {
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getInstrumentUrl() {
        return instrumentUrl;
    }

    public void setInstrumentUrl(String instrumentUrl) {
        this.instrumentUrl = instrumentUrl;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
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

    /**
     * Only codes 1 and 2 are tested. Every other value, including 0 from the no-argument
     * constructor, falls through to the third label "复查文书".
     */
    public String getFormatInstrumentType() {
        if (instrumentType == Instrument.Type.RESULT)
            return "检查文书";
        else if (instrumentType == Instrument.Type.CORRECT)
            return "整改文书";
        return "复查文书";
    }

    /**
     * Returns a color resource id, not a color value, so callers must resolve it through Resources
     * or ContextCompat before drawing. Code 1 gets colorPrimary, while 2, 3 and any other value
     * get color_FF5624.
     */
    public int getFormatInstrumentTypeColor() {
        if (instrumentType == Instrument.Type.RESULT)
            return R.color.colorPrimary;
        return R.color.color_FF5624;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
