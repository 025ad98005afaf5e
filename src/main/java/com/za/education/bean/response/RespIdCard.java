/*
 * Holds identity-card text fields as Strings, each bound to an ide_-prefixed JSON key through
 * fastjson @JSONField: name, birth, number, sex, nation and two address parts. No field is parsed
 * or checked. Birth and number stay as raw text, and the accessors only store and return values.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespIdCard extends BasicResp {

    @JSONField(name = "ide_name")
    private String ideName;
    /**
     * The JSON key is spelled ide_brith, and editing that spelling in the annotation would stop
     * this field from binding to data sent under that key.
     */
    @JSONField(name = "ide_brith")
    private String ideBrith;
    @JSONField(name = "ide_no")
    private String ideNo;
    @JSONField(name = "ide_address2")
    private String ideAddress2;
    @JSONField(name = "ide_sex")
    private String ideSex;
    @JSONField(name = "ide_address1")
    private String ideAddress1;
    @JSONField(name = "ide_nation")
    private String ideNation;

    public String getIdeName() {

        return ideName;
    }

    public void setIdeName(String ideName) {
        this.ideName = ideName;
    }

    public String getIdeBrith() {
        return ideBrith;
    }

    public void setIdeBrith(String ideBrith) {
        this.ideBrith = ideBrith;
    }

    public String getIdeNo() {
        return ideNo;
    }

    public void setIdeNo(String ideNo) {
        this.ideNo = ideNo;
    }

    public String getIdeAddress2() {
        return ideAddress2;
    }

    public void setIdeAddress2(String ideAddress2) {
        this.ideAddress2 = ideAddress2;
    }

    public String getIdeSex() {
        return ideSex;
    }

    public void setIdeSex(String ideSex) {
        this.ideSex = ideSex;
    }

    public String getIdeAddress1() {
        return ideAddress1;
    }

    public void setIdeAddress1(String ideAddress1) {
        this.ideAddress1 = ideAddress1;
    }

    public String getIdeNation() {
        return ideNation;
    }

    public void setIdeNation(String ideNation) {
        this.ideNation = ideNation;
    }
}
