/*
 * Holds a file's name and link, built either from a RespAttachFile response or empty, and passed
 * between Android components as a Parcelable. Lombok's @Data supplies the getters, setters,
 * equals, hashCode and toString.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespAttachFile;

import lombok.Data;

@Data
public class AttachFile implements Parcelable {

    private String name; // 文件名字
    private String url; // 文件链接

    public AttachFile(RespAttachFile file){
        setName(file.getName());
        setUrl(file.getUrl());
    }

    public AttachFile(){

    }

    /**
     * Reads name and then url, the order writeToParcel writes them; changing one order without the
     * other would swap the two fields.
     */
    protected AttachFile(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttachFile> CREATOR = new Creator<AttachFile>() {
        @Override
        public AttachFile createFromParcel(Parcel in) {
            return new AttachFile(in);
        }

        @Override
        public AttachFile[] newArray(int size) {
            return new AttachFile[size];
        }
    };
}
