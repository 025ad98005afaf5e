/*
 * Describes one custom field with its type, a required flag, the option source and the current
 * value. It has no @JSONField names, so fastjson uses the bean property names such as fieldName
 * and isRequired as keys.
 */
package com.za.education.bean.response;

/**
 * A custom field of a public facility; fieldType 1 text, 2 number, 3 pick from selects.
 */
public class RespListField extends BasicResp {
    private int id;
    private String fieldName;
    private int fieldType;
    /**
     * Required is an int flag rather than a boolean, and it reads 0 when absent.
     */
    private int isRequired;
    /**
     * Options arrive as a single String. This class does not split or parse them.
     */
    private String selects;
    /**
     * The value is always text, whatever the fieldType is, so number and option fields need
     * parsing by the caller.
     */
    private String value;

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
}
