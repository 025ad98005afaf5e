/*
 * Describes one node of a tree-shaped configuration, since children holds more instances of the
 * same type. Each field maps to a JSON key through fastjson, and the whole node can be written to
 * and read from an Android Parcel. writeToParcel and the Parcel constructor walk the same ten
 * fields in the same order, ending with the child list, so an entire subtree is flattened into one
 * Parcel and rebuilt recursively.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

import java.util.List;

public class WaterheadConfig extends BasicResp implements Parcelable {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "second_id")
    private int secondId;
    @JSONField(name = "category_name")
    private String categoryName;
    @JSONField(name = "icon")
    private String icon;
    @JSONField(name = "icons")
    private String icons;
    @JSONField(name = "second_category")
    private String secondCategory;
    @JSONField(name = "no_prefix")
    private String noPrefix;
    @JSONField(name = "remarks")
    private String remarks;
    @JSONField(name = "status")
    private int status;
    /**
     * May be null when the key is absent. The Parcel code keeps null apart from an empty list,
     * because writeTypedList marks a null list and createTypedArrayList returns null for it.
     */
    @JSONField(name = "children")
    private List<WaterheadConfig> children;

    /**
     * Needed because the Parcel constructor removes the implicit default constructor, which
     * fastjson and callers rely on.
     */
    public WaterheadConfig() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSecondId() {
        return secondId;
    }

    public void setSecondId(int secondId) {
        this.secondId = secondId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getNoPrefix() {
        return noPrefix;
    }

    public void setNoPrefix(String noPrefix) {
        this.noPrefix = noPrefix;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public List<WaterheadConfig> getChildren() {
        return children;
    }

    public void setChildren(List<WaterheadConfig> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel order. The final call rebuilds each child through this class's own
     * CREATOR, so the recursion goes as deep as the tree and a child with its own children
     * restores them before the next sibling is read.
     */
    protected WaterheadConfig(Parcel in) {
        this.id = in.readInt();
        this.secondId = in.readInt();
        this.categoryName = in.readString();
        this.icon = in.readString();
        this.icons = in.readString();
        this.secondCategory = in.readString();
        this.noPrefix = in.readString();
        this.remarks = in.readString();
        this.status = in.readInt();
        this.children = in.createTypedArrayList(WaterheadConfig.CREATOR);
    }

    /**
     * writeTypedList calls writeToParcel on each child in turn, nesting the whole subtree in
     * place. A deep or cyclic children graph therefore recurses just as deeply.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.secondId);
        dest.writeString(this.categoryName);
        dest.writeString(this.icon);
        dest.writeString(this.icons);
        dest.writeString(this.secondCategory);
        dest.writeString(this.noPrefix);
        dest.writeString(this.remarks);
        dest.writeInt(this.status);
        dest.writeTypedList(this.children);
    }

    /**
     * Used both by Android when unparceling and by the Parcel constructor above to rebuild every
     * child node.
     */
    public static final Parcelable.Creator<WaterheadConfig> CREATOR = new Parcelable.Creator<WaterheadConfig>() {
        @Override
        public WaterheadConfig createFromParcel(Parcel source) {
            return new WaterheadConfig(source);
        }

        @Override
        public WaterheadConfig[] newArray(int size) {
            return new WaterheadConfig[size];
        }
    };
}
