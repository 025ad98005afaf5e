/*
 * Request body for saving a check record against an object or place under a system. It carries the
 * responsible person's name, position and mobile, the checkers, a signature image and the
 * checkers' signature images. Each constructor passes its first two ids to ReqBasicCheck and sets
 * only its own subset of fields, leaving the rest null until a setter fills them. The no-arg
 * constructor leaves every field here null.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 保存检查记录
 */
public class ReqSaveCheckRecord extends ReqBasicCheck {
    /**
     * 被检查对象负责人姓名
     */
    @JSONField(name = "master_name")
    private String name;
    /**
     * 被检查对象负责人职位
     */
    @JSONField(name = "master_position")
    private String position;
    /**
     * 被检查对象负责人电话
     */
    @JSONField(name = "master_mobile")
    private String phone;
    /**
     * 检查人
     */
    @JSONField(name = "checkers")
    private List<String> checkers;
    /**
     * 签名
     */
    @JSONField(name = "image")
    private String image;
    /**
     * 检查人签名
     */
    @JSONField(name = "checkers_image")
    private List<String> checkersImage;

    public ReqSaveCheckRecord() {
        super();
    }

    /**
     * Sets checkers and image only; name, position, phone and checkersImage stay null.
     */
    public ReqSaveCheckRecord(Integer objectId, Integer systemId, List<String> checkers, String image) {
        super(objectId, systemId);
        this.checkers = checkers;
        this.image = image;
    }

    /**
     * Like the previous overload, but also fills checkersImage; the responsible person's details
     * stay null.
     */
    public ReqSaveCheckRecord(Integer objectId, Integer systemId, List<String> checkers, String image, List<String> checkersImage) {
        super(objectId, systemId);
        this.checkers = checkers;
        this.image = image;
        this.checkersImage = checkersImage;
    }

    /**
     * Differs from the (objectId, systemId, checkers, image) overload by argument order: here the
     * String comes before the List, and the List is stored as checkersImage, not checkers.
     */
    public ReqSaveCheckRecord(Integer objectId, Integer systemId, String image, List<String> checkersImage) {
        super(objectId, systemId);
        this.image = image;
        this.checkersImage = checkersImage;
    }

    /**
     * The only constructor that fills every field, including the responsible person's name,
     * position and mobile. Its first argument goes to ReqBasicCheck in the same position the other
     * constructors use for objectId.
     */
    public ReqSaveCheckRecord(Integer placeId, Integer systemId, String name, String position,
                              String phone, List<String> checkers, String image, List<String> checkersImage) {
        super(placeId, systemId);
        this.name = name;
        this.position = position;
        this.phone = phone;
        this.checkers = checkers;
        this.image = image;
        this.checkersImage = checkersImage;
    }

    public List<String> getCheckersImage() {
        return checkersImage;
    }

    public void setCheckersImage(List<String> checkersImage) {
        this.checkersImage = checkersImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getCheckers() {
        return checkers;
    }

    public void setCheckers(List<String> checkers) {
        this.checkers = checkers;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
