/*
 * Copies a response field's id, name, numeric type, required marker, selects string and any value
 * it carries, and keeps the value entered later. It can be stored through LitePal and is passed
 * between components as a Parcelable.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespListField;

import org.litepal.crud.LitePalSupport;

/**
 * A custom field of a public facility and the value entered for it.
 */
public class PublicField extends LitePalSupport implements Parcelable {
    private int id;
    private String fieldName;
    private int fieldType;
    /**
     * Stored as an int rather than a boolean, so it keeps whatever number the response sends.
     */
    private int isRequired;
    /**
     * Kept as one raw string from the response; nothing here splits it into options.
     */
    private String selects;
    private String value;

    public PublicField() {
    }

    public PublicField(RespListField field) {
        setId(field.getId());
        setFieldName(field.getFieldName());
        setFieldType(field.getFieldType());
        setIsRequired(field.getIsRequired());
        setSelects(field.getSelects());
        // The response's value is copied too, so a field that arrives already filled keeps that
        // value.
        setValue(field.getValue());
    }

    /**
     * Reads ints and strings in exactly the order writeToParcel writes them: id, name, type,
     * required marker, selects, value; a mismatch would shift every later field.
     */
    protected PublicField(Parcel in) {
        id = in.readInt();
        fieldName = in.readString();
        fieldType = in.readInt();
        isRequired = in.readInt();
        selects = in.readString();
        value = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public String getSelects() {
        return selects;
    }

    public void setSelects(String selects) {
        this.selects = selects;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(fieldName);
        dest.writeInt(fieldType);
        dest.writeInt(isRequired);
        dest.writeString(selects);
        dest.writeString(value);
    }

    public static final Creator<PublicField> CREATOR = new Creator<PublicField>() {
        @Override
        public PublicField createFromParcel(Parcel in) {
            return new PublicField(in);
        }

        @Override
        public PublicField[] newArray(int size) {
            return new PublicField[size];
        }
    };
}
