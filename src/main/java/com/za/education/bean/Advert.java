package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Home banner advert, read from the stored config/banner data.
 */
public class Advert {
    @JSONField(name = "image")
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
