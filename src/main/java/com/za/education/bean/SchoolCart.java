/*
 * Describes a school vehicle: model, plate, maker, seat count, licence and route images, dates, a
 * status, and a local isEdit flag. fastjson maps the fields to JSON keys, LitePalSupport lets
 * LitePal persist the object, and Parcelable carries it between Android components. A marker byte
 * before the seat count lets a null value survive the parcel. The two image-list getters hand back
 * a new ArrayList in place of any stored list that CollectionUtil.isEmpty reports as empty.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.util.CollectionUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

//车
public class SchoolCart extends LitePalSupport implements Parcelable, Cloneable {

    @JSONField(name = "car_model")
    private String carModel; //车型
    @JSONField(name = "car_no")
    private String carNo; //车牌号
    @JSONField(name = "factory")
    private String carFactory; //厂家
    @JSONField(name = "create_time")
    private String createTime; //创建时间
    /**
     * Bound to the JSON key "id" without serialize = false, so the id is both read from and
     * written to JSON.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "licence")
    private String licence; //行驶证
    @JSONField(name = "line_image")
    private String lineImage; //行车路线
    /**
     * An Integer rather than an int, so an unknown seat count can stay null. For the same reason,
     * the parcel code writes a marker byte before it.
     */
    @JSONField(name = "seats_num")
    private Integer seatsNum; //座位数
    /**
     * Starts at 1 for carts built by the no-argument constructor; fastjson or the Parcel
     * constructor may then overwrite it.
     */
    @JSONField(name = "status")
    private int status = 1; //状态
    @JSONField(name = "update_time")
    private String updateTime; //更新时间
    @JSONField(name = "verify_date")
    private String verifyDate; //检验日期
    @JSONField(name = "list_licence")
    private List<String> listLicence;
    @JSONField(name = "list_line_image")
    private List<String> listLineImage;

    /**
     * Not written to JSON, but carried in the parcel as its final byte, so the flag survives
     * passing the cart between components.
     */
    @JSONField(serialize = false)
    private boolean isEdit;

    public SchoolCart() {
    }


    /**
     * Mirrors writeToParcel field for field. The lists come back as new ArrayLists from
     * createStringArrayList. A list written as null by writeStringList is read back as null, not
     * as an empty list.
     */
    protected SchoolCart(Parcel in) {
        carModel = in.readString();
        carNo = in.readString();
        carFactory = in.readString();
        createTime = in.readString();
        id = in.readInt();
        licence = in.readString();
        lineImage = in.readString();
        // Marker byte 0 means seatsNum was null and no int follows; any other byte means an int
        // follows. For example, a cart with 7 seats is written as byte 1 followed by int 7.
        if (in.readByte() == 0) {
            seatsNum = null;
        } else {
            seatsNum = in.readInt();
        }
        status = in.readInt();
        updateTime = in.readString();
        verifyDate = in.readString();
        listLicence = in.createStringArrayList();
        listLineImage = in.createStringArrayList();
        isEdit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carModel);
        dest.writeString(carNo);
        dest.writeString(carFactory);
        dest.writeString(createTime);
        dest.writeInt(id);
        dest.writeString(licence);
        dest.writeString(lineImage);
        // Writes the marker before the value so that the reader knows whether to read an int.
        // Leaving the marker out would misalign status and every field after it.
        if (seatsNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seatsNum);
        }
        dest.writeInt(status);
        dest.writeString(updateTime);
        dest.writeString(verifyDate);
        dest.writeStringList(listLicence);
        dest.writeStringList(listLineImage);
        // The boolean is stored as a byte: 1 for true, 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isEdit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchoolCart> CREATOR = new Creator<SchoolCart>() {
        @Override
        public SchoolCart createFromParcel(Parcel in) {
            return new SchoolCart(in);
        }

        @Override
        public SchoolCart[] newArray(int size) {
            return new SchoolCart[size];
        }
    };

    public String getCarFactory() {
        return carFactory;
    }

    public void setCarFactory(String carFactory) {
        this.carFactory = carFactory;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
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

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getLineImage() {
        return lineImage;
    }

    public void setLineImage(String lineImage) {
        this.lineImage = lineImage;
    }

    public Integer getSeatsNum() {
        return seatsNum;
    }

    public void setSeatsNum(Integer seatsNum) {
        this.seatsNum = seatsNum;
    }

    public int getStatus() {
        return 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(String verifyDate) {
        this.verifyDate = verifyDate;
    }

    /**
     * If CollectionUtil.isEmpty reports the stored list as empty, this returns a new ArrayList,
     * and items added to it are not kept in the cart. Otherwise it returns the stored list itself,
     * so changes to that list do change the cart.
     */
    public List<String> getListLicence() {
        if (CollectionUtil.isEmpty(listLicence)) {
            return new ArrayList<>();
        }
        return listLicence;
    }

    public void setListLicence(List<String> listLicence) {
        this.listLicence = listLicence;
    }

    /**
     * Follows the same rule as getListLicence, applied to the route-image list.
     */
    public List<String> getListLineImage() {
        if (CollectionUtil.isEmpty(listLineImage)) {
            return new ArrayList<>();
        }
        return listLineImage;
    }

    public void setListLineImage(List<String> listLineImage) {
        this.listLineImage = listLineImage;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
