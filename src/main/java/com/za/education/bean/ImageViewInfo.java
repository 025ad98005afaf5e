/*
 * Wraps one image url as a preview item for the preview library's IThumbViewInfo. Lombok @Data
 * generates the getter, the setter, equals, hashCode and toString for the url.
 */
package com.za.education.bean;

import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

import lombok.Data;

/**
 * 图片预览的一张图片
 */
@Data
public class ImageViewInfo implements IThumbViewInfo {

    private String url; // 图片链接

    public ImageViewInfo(String url) {
        this.url = url;
    }

    protected ImageViewInfo(Parcel in) {
        // Only the url is read back, matching the single string that writeToParcel writes.
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from its single url string, so nothing else survives being passed
     * through a Parcel.
     */
    public static final Creator<ImageViewInfo> CREATOR = new Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel in) {
            return new ImageViewInfo(in);
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
}
