package com.za.education.bean;

/**
 * One picture shown by the home banner.
 */
public class BannerData {
    private String imageUrl;

    public BannerData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
