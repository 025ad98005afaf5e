/*
 * Models one entry of a dynamic form: a label, a selected value, an input type from ItemInputType,
 * and optional choices and nested child items. getFormatValue turns the current state into display
 * text plus a completeness flag, picking a placeholder by input type when nothing is set yet.
 * Items nest through postItems, postItemOptions and addPostItem. The Parcel constructor reads
 * these nested items recursively in the order writeToParcel writes them.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class PostItem implements Parcelable {

    /**
     * A nested item of the same type; it is parcelled recursively, after every other field.
     */
    private PostItem addPostItem;

    private int id;

    private String label;

    private SimpleItem value;

    /**
     * Expected to hold an ItemInputType constant; any other value makes getFormatValue fall
     * through to returning value marked complete.
     */
    private int itemInputType;

    private int itemCategory;

    private List<SimpleItem> categories;

    private List<List<SimpleItem>> simpleOptions;

    private List<List<PostItem>> postItemOptions;

    private List<PostItem> postItems;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public SimpleItem getValue() {
        return value;
    }

    /**
     * Checks run in order and the first match wins. Placeholder cases return complete false, but
     * SELECT_ADD with no children returns an item with id 1 labelled "否" and marked complete, so
     * an empty add-list counts as a finished answer.
     */
    public ValueWithStatus getFormatValue() {
        if (ItemInputType.INPUT == itemInputType && value == null) {
            return new ValueWithStatus(new SimpleItem("请输入"), false);
        }
        if (ItemInputType.SELECT_ADDRESS == itemInputType && value == null) {
            return new ValueWithStatus(new SimpleItem("正在获取地址..."), false);
        }
        if ((ItemInputType.SELECT_BASIC == itemInputType || ItemInputType.SELECT_BASIC_EXPENDABLE == itemInputType || ItemInputType.SELECT_DATE == itemInputType || ItemInputType.SELECT_CATEGORY == itemInputType || ItemInputType.SELECT_PHOTO == itemInputType)
                && value == null) {
            return new ValueWithStatus(new SimpleItem("请选择"), false);
        }
        if (ItemInputType.SELECT_ADD == itemInputType && CollectionUtil.isEmpty(postItems)) {
            return new ValueWithStatus(new SimpleItem(1, "否"), true);
        }
        if (ItemInputType.FIXED == itemInputType && value == null) {
            return new ValueWithStatus(new SimpleItem("未知"), false);
        }
        // A CONFIG item is complete only when it has children and each child that is not FIXED has
        // a value; e.g. children [FIXED with no value, INPUT with a value] give "已完成" and true,
        // while one more INPUT child with no value gives "请完善" and false.
        if (ItemInputType.CONFIG == itemInputType || ItemInputType.CONFIG_BY_SELECT == itemInputType) {
            if (CollectionUtil.isEmpty(postItems)) {
                return new ValueWithStatus(new SimpleItem("请完善"), false);
            } else {
                for (PostItem item : postItems) {
                    if (item.getItemInputType() != ItemInputType.FIXED && item.getValue() == null) {
                        return new ValueWithStatus(new SimpleItem("请完善"), false);
                    }
                }
                return new ValueWithStatus(new SimpleItem("已完成"), true);
            }
        }
        if (ItemInputType.SELECT_CATEGORY == itemInputType && value == null) {
            return new ValueWithStatus(new SimpleItem("请选择"), false);
        }
        // Reached by any type whose own placeholder rule did not apply, including SELECT_ADD with
        // children and unknown types, so value can still be null here while the result is marked
        // complete.
        return new ValueWithStatus(value, true);
    }

    public void setValue(SimpleItem value) {
        this.value = value;
    }

    public int getItemInputType() {
        return itemInputType;
    }

    public void setItemInputType(int itemInputType) {
        this.itemInputType = itemInputType;
    }

    public int getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(int itemCategory) {
        this.itemCategory = itemCategory;
    }

    public List<SimpleItem> getCategories() {
        return categories;
    }

    public void setCategories(List<SimpleItem> categories) {
        this.categories = categories;
    }

    public List<List<SimpleItem>> getSimpleOptions() {
        return simpleOptions;
    }

    public void setSimpleOptions(List<List<SimpleItem>> simpleOptions) {
        this.simpleOptions = simpleOptions;
    }

    public List<List<PostItem>> getPostItemOptions() {
        return postItemOptions;
    }

    public void setPostItemOptions(List<List<PostItem>> postItemOptions) {
        this.postItemOptions = postItemOptions;
    }

    public List<PostItem> getPostItems() {
        return postItems;
    }

    public void setPostItems(List<PostItem> postItems) {
        this.postItems = postItems;
    }

    public PostItem getAddPostItem() {
        return addPostItem;
    }

    public void setAddPostItem(PostItem addPostItem) {
        this.addPostItem = addPostItem;
    }

    public PostItem() {
    }

    /**
     * Field order must match writeToParcel: three ints, label, value, categories, the two
     * nested-list fields, postItems, then addPostItem.
     */
    protected PostItem(Parcel in) {
        id = in.readInt();
        itemInputType = in.readInt();
        itemCategory = in.readInt();
        label = in.readString();
        value = in.readParcelable(SimpleItem.class.getClassLoader());
        categories = in.createTypedArrayList(SimpleItem.CREATOR);
        // readList fills an existing list instead of creating one, so a list has to exist before
        // each call.
        if (simpleOptions == null) {
            simpleOptions = new ArrayList<>();
        }
        in.readList(simpleOptions, SimpleItem.class.getClassLoader());
        if (postItemOptions == null) {
            postItemOptions = new ArrayList<>();
        }
        in.readList(postItemOptions, PostItem.class.getClassLoader());
        postItems = in.createTypedArrayList(PostItem.CREATOR);
        addPostItem = in.readParcelable(PostItem.class.getClassLoader());
    }

    /**
     * Non-static inner class, so each instance is tied to the PostItem that created it;
     * getFormatValue supplies that enclosing item.
     */
    public class ValueWithStatus {

        private SimpleItem value;

        private boolean isComplete;

        public ValueWithStatus(SimpleItem value, boolean isComplete) {
            this.value = value;
            this.isComplete = isComplete;
        }

        public SimpleItem getValue() {
            return value;
        }

        public boolean isComplete() {
            return isComplete;
        }
    }

    /**
     * Codes stored in itemInputType; getFormatValue branches on them by value, so each number must
     * stay distinct.
     */
    public interface ItemInputType {
        /**
         * 输入型
         */
        int INPUT = 1;
        /**
         * 基础基础选项-必填
         */
        int SELECT_BASIC = 2;
        /**
         * 基础基础选项-非必填
         */
        int SELECT_BASIC_EXPENDABLE = 3;
        /**
         * 时间选项
         */
        int SELECT_DATE = 4;
        /**
         * 地址选项
         */
        int SELECT_ADDRESS = 5;
        /**
         * 检查类型
         */
        int SELECT_CATEGORY = 6;
        /**
         * 照片
         */
        int SELECT_PHOTO = 7;
        /**
         * 新增
         */
        int SELECT_ADD = 8;
        /**
         * 固定标识
         */
        int FIXED = 9;
        /**
         * 配置
         */
        int CONFIG = 10;
        /**
         * 配置选择
         */
        int CONFIG_BY_SELECT = 11;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(itemInputType);
        dest.writeInt(itemCategory);
        dest.writeString(label);
        dest.writeParcelable(value, flags);
        dest.writeTypedList(categories);
        // writeList stores each inner list with type tags, and the matching readList calls need
        // the SimpleItem and PostItem class loaders passed in the Parcel constructor to rebuild
        // the elements.
        dest.writeList(simpleOptions);
        dest.writeList(postItemOptions);
        dest.writeTypedList(postItems);
        dest.writeParcelable(addPostItem, flags);
    }

    public static final Creator<PostItem> CREATOR = new Creator<PostItem>() {
        @Override
        public PostItem createFromParcel(Parcel in) {
            return new PostItem(in);
        }

        @Override
        public PostItem[] newArray(int size) {
            return new PostItem[size];
        }
    };
}
