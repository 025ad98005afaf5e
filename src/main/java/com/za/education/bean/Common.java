/*
 * Represents one collected record in three roles: LitePal can store it as a database row, Android
 * can pass it between components as a Parcelable, and it is built from a RespCommon server
 * response. The response constructor copies the scalar fields and converts the nested attribute,
 * field and place-info responses into their Public* beans. writeToParcel and the Parcel
 * constructor use one fixed field order, so a change to either must be made in the other too. Some
 * getters return defaults instead of null: two ids become 0, an empty list becomes a fresh empty
 * list, and place info is created on first access.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespCommon;
import com.za.education.bean.response.RespListAttribute;
import com.za.education.bean.response.RespListField;

import java.util.ArrayList;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport makes each non-ignored field a table column, so adding or renaming a
 * field changes the stored schema.
 */
public class Common extends LitePalSupport implements Parcelable {
    /**
     * Parcelable requires this; createFromParcel hands off to the protected Parcel constructor,
     * which reads fields in the same order writeToParcel writes them.
     */
    public static final Creator<Common> CREATOR = new Creator<Common>() {
        @Override
        public Common createFromParcel(Parcel source) {
            return new Common(source);
        }

        @Override
        public Common[] newArray(int size) {
            return new Common[size];
        }
    };
    private    String                      address;
    private String                      categoryIcon;
    private Integer                     categoryId;
    private String                      categoryName;
    private Integer                     collectType;
    private String                      collectionUserName;
    private Integer                     communityId;
    private String                      communityName;
    private String        coverImg;
    private String                      createTime;
    private Integer                     id;
    private String                      name;
    private String                      placeNumber;
    private String                      product;
    private String                      productIcon;
    private Integer                     productId;
    private Integer                     status;
    private String                      systemName;
    private String                      updateTime;
    /**
     * LitePal gives the phone column a single-space default value. The response constructor never
     * sets phone, so in memory it stays null until setPhone is called.
     */
    @Column(defaultValue = " ")
    private String                      phone;
    /**
     * LitePal leaves this field out of the table, so it is never stored in the database, but
     * writeToParcel still carries it across a parcel.
     */
    @Column(ignore = true)
    private boolean                     isShowStatus;
    /**
     * The nested lists and the place info hold child beans; they are written into the parcel after
     * all the scalar fields.
     */
    private ArrayList<PublicAttribute>  listAttribute;
    private ArrayList<PublicField>      listField;
    private PublicWaterPlaceInfo        placeInfo;

    /**
     * Copies the response field by field; createTime takes the response's formatted create time,
     * not a raw value. Status and isShowStatus do not get the no-arg defaults here, so
     * isShowStatus stays false and status keeps whatever the response holds.
     */
    public Common(RespCommon common) {
        setAddress(common.getAddress());
        setCategoryId(common.getCategoryId());
        setCategoryIcon(common.getCategoryIcon());
        setCategoryName(common.getCategoryName());
        setCollectType(common.getCollectType());
        setCollectionUserName(common.getCollectionUserName());
        setCommunityId(common.getCommunityId());
        setCommunityName(common.getCommunityName());
        setCoverImg(common.getCoverImg());
        setCreateTime(common.getFormatCreateTime());
        setId(common.getId());
        setName(common.getName());
        setPlaceNumber(common.getPlaceNumber());
        setProduct(common.getProduct());
        setProductIcon(common.getProductIcon());
        setProductId(common.getProductId());
        setStatus(common.getStatus());
        setSystemName(common.getSystemName());
        setUpdateTime(common.getUpdateTime());
        // Converts the response attributes only when the list has entries. For a null or empty
        // response list the field stays null, and getListAttribute then returns an empty list.
        if (!CollectionUtil.isEmpty(common.getListAttribute())) {
            ArrayList<PublicAttribute> attributes = new ArrayList<>();
            for (RespListAttribute listAttribute : common.getListAttribute()) {
                attributes.add(new PublicAttribute(listAttribute));
            }
            setListAttribute(attributes);
        }


        // Follows the same rule as the attributes: each response field becomes one PublicField, or
        // the field stays null when the response has none.
        if (!CollectionUtil.isEmpty(common.getListField())) {
            ArrayList<PublicField> fields = new ArrayList<>();

            for (RespListField listField : common.getListField()) {
                fields.add(new PublicField(listField));
            }

            setListField(fields);
        }


        // Place info is wrapped only when the response has it; otherwise the field stays null
        // until getPlaceInfo creates an empty one.
        if (common.getPlaceInfo() != null) {
            setPlaceInfo(new PublicWaterPlaceInfo(common.getPlaceInfo()));
        }
    }

    /**
     * Starts with status -1 and isShowStatus true. The response constructor leaves isShowStatus
     * false and takes status from the response.
     */
    public Common() {
        setStatus(-1);
        setShowStatus(true);
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. Each nullable Integer has a
     * flag byte in front of it: 0 means null, and any other value means an int follows. Reading
     * one field out of order shifts every later read.
     */
    protected Common(Parcel in) {
        this.address = in.readString();
        this.categoryIcon = in.readString();
        if (in.readByte() == 0) {
            this.categoryId = null;
        } else {
            this.categoryId = in.readInt();
        }
        this.categoryName = in.readString();
        if (in.readByte() == 0) {
            this.collectType = null;
        } else {
            this.collectType = in.readInt();
        }
        this.collectionUserName = in.readString();
        if (in.readByte() == 0) {
            this.communityId = null;
        } else {
            this.communityId = in.readInt();
        }
        this.communityName = in.readString();
        this.coverImg = in.readString();
        this.createTime = in.readString();
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.name = in.readString();
        this.placeNumber = in.readString();
        this.product = in.readString();
        this.productIcon = in.readString();
        if (in.readByte() == 0) {
            this.productId = null;
        } else {
            this.productId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.status = null;
        } else {
            this.status = in.readInt();
        }
        this.systemName = in.readString();
        this.updateTime = in.readString();
        // The lists and the place info are read through their own CREATORs and class loader, so
        // those types must write and read their own parcels consistently.
        this.listAttribute = in.createTypedArrayList(PublicAttribute.CREATOR);
        this.listField = in.createTypedArrayList(PublicField.CREATOR);
        this.placeInfo = in.readParcelable(PublicWaterPlaceInfo.class.getClassLoader());
        // phone and isShowStatus come last because writeToParcel writes them last; a new field
        // must be added at the same position in both methods.
        this.phone = in.readString();
        this.isShowStatus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.categoryIcon);
        if (this.categoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.categoryId);
        }
        dest.writeString(this.categoryName);
        if (this.collectType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.collectType);
        }
        dest.writeString(this.collectionUserName);
        if (this.communityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.communityId);
        }
        dest.writeString(this.communityName);
        dest.writeString(this.coverImg);
        dest.writeString(this.createTime);
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.name);
        dest.writeString(this.placeNumber);
        dest.writeString(this.product);
        dest.writeString(this.productIcon);
        if (this.productId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.productId);
        }
        if (this.status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.status);
        }
        dest.writeString(this.systemName);
        dest.writeString(this.updateTime);
        dest.writeTypedList(this.listAttribute);
        dest.writeTypedList(this.listField);
        dest.writeParcelable(this.placeInfo, flags);
        dest.writeString(this.phone);
        dest.writeByte(this.isShowStatus ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isShowStatus() {
        return isShowStatus;
    }

    public void setShowStatus(boolean showStatus) {
        isShowStatus = showStatus;
    }

    /**
     * Creates an empty PublicWaterPlaceInfo on first access and stores it, so this getter never
     * returns null. After the first call the object keeps that non-null placeInfo, so later
     * parcels include it.
     */
    public PublicWaterPlaceInfo getPlaceInfo() {
        if (placeInfo == null) {
            placeInfo = new PublicWaterPlaceInfo();
        }
        return placeInfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlaceInfo(PublicWaterPlaceInfo placeInfo) {
        this.placeInfo = placeInfo;
    }
    public   String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    /**
     * Returns 0 when the category id is missing, so callers cannot tell null apart from a real 0;
     * the raw null still goes through the parcel.
     */
    public Integer getCategoryId() {
        return categoryId == null ? 0 : categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Unlike getId and getCategoryId, the other Integer getters return null as it is, so callers
     * must check before unboxing.
     */
    public Integer getCollectType() {
        return collectType;
    }

    public void setCollectType(Integer collectType) {
        this.collectType = collectType;
    }

    public String getCollectionUserName() {
        return collectionUserName;
    }

    public void setCollectionUserName(String collectionUserName) {
        this.collectionUserName = collectionUserName;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Uses the same null-to-0 substitution as getCategoryId.
     */
    public Integer getId() {
        return id == null ? 0 : id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceNumber() {
        return placeNumber;
    }

    public void setPlaceNumber(String placeNumber) {
        this.placeNumber = placeNumber;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Can be null for a record built from a response, while the no-arg constructor sets it to -1.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * For a null or empty list this returns a new list that is not stored, so adding to it does
     * not change the record; call setListAttribute to attach items.
     */
    public ArrayList<PublicAttribute> getListAttribute() {
        if (CollectionUtil.isEmpty(listAttribute)) {
            return new ArrayList<>();
        }
        return listAttribute;
    }

    public void setListAttribute(ArrayList<PublicAttribute> listAttribute) {
        this.listAttribute = listAttribute;
    }

    /**
     * Works like getListAttribute: an empty result is a detached new list, not the field itself.
     */
    public ArrayList<PublicField> getListField() {
        if (CollectionUtil.isEmpty(listField)) {
            return new ArrayList<>();
        }
        return listField;
    }

    public void setListField(ArrayList<PublicField> listField) {
        this.listField = listField;
    }
}
