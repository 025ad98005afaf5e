/*
 * Carries one document detail record between Android components as a Parcelable. It is built
 * either from a RespInstrumentDetail response or by reading a Parcel. The Parcel constructor and
 * writeToParcel handle the same eleven fields in the same order, and CREATOR connects the read
 * side to the framework. Unlike InSuperviseOperator, Instrument and InstrumentList, the
 * constructor copies createTime and updateTime through the response's plain getters, not
 * getFormat... accessors, so these fields hold whatever those getters return.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespInstrumentDetail;

public class InstrumentDetail implements Parcelable {

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<InstrumentDetail> CREATOR = new Creator<InstrumentDetail>() {
        @Override
        public InstrumentDetail createFromParcel(Parcel in) {
            return new InstrumentDetail(in);
        }

        @Override
        public InstrumentDetail[] newArray(int size) {
            return new InstrumentDetail[size];
        }
    };

    private String checkers;// 检查人
    private String createTime;// 创建时间
    private int id;// 主键ID
    private String instrumentNo;// 文书编号
    private int instrumentType;// 文书类型: 1: 检查文书 2: 整改文书 3: 复查文书
    private String instrumentUrl;// 文书URL地址
    private int operatorId;// 干系人ID
    private int placeId;// 基地ID
    private String placeName;// 基地名称
    private int systemId;// 业务系统
    private String updateTime;// 更新时间

    /**
     * Copies all eleven fields one by one. A null response throws NullPointerException on the
     * first getter.
     */
    public InstrumentDetail(RespInstrumentDetail response) {
        setCheckers(response.getCheckers());
        setCreateTime(response.getCreateTime());
        setId(response.getId());
        setInstrumentNo(response.getInstrumentNo());
        setInstrumentType(response.getInstrumentType());
        setInstrumentUrl(response.getInstrumentUrl());
        setOperatorId(response.getOperatorId());
        setPlaceId(response.getPlaceId());
        setPlaceName(response.getPlaceName());
        setSystemId(response.getSystemId());
        setUpdateTime(response.getUpdateTime());
    }

    /**
     * Leaves ints at 0 and strings at null, and an instrumentType of 0 matches none of the
     * Instrument.Type codes.
     */
    public InstrumentDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Ints use readInt and strings use
     * readString, so the sequence of types must match as well as the count. Inserting or moving a
     * field in only one of the two methods misaligns every value read after it.
     */
    protected InstrumentDetail(Parcel in) {
        checkers = in.readString();
        createTime = in.readString();
        id = in.readInt();
        instrumentNo = in.readString();
        instrumentType = in.readInt();
        instrumentUrl = in.readString();
        operatorId = in.readInt();
        placeId = in.readInt();
        placeName = in.readString();
        systemId = in.readInt();
        updateTime = in.readString();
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

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkers);
        dest.writeString(createTime);
        dest.writeInt(id);
        dest.writeString(instrumentNo);
        dest.writeInt(instrumentType);
        dest.writeString(instrumentUrl);
        dest.writeInt(operatorId);
        dest.writeInt(placeId);
        dest.writeString(placeName);
        dest.writeInt(systemId);
        dest.writeString(updateTime);
    }

}
