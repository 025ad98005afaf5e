/*
 * Holds one equipment entry together with a list of image strings. Fields are mapped to JSON keys
 * by fastjson annotations, the entry is persisted through LitePalSupport, and it is passed between
 * screens as a Parcelable. clone copies the image list so the original and the copy do not share
 * it. equals and hashCode cover all nine declared fields, including the list contents. The Parcel
 * constructor reads fields in the same order writeToParcel writes them.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Objects;

import org.litepal.crud.LitePalSupport;

/**
 * A piece of fire equipment of a school (消防器材), stored with its archive.
 */
public class EquipmentSchool extends LitePalSupport implements Parcelable, Cloneable {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "photo")
    private String photo;
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "registration_status")
    private int registrationStatus;
    @JSONField(name = "registration_date")
    private long registrationDate;
    @JSONField(name = "due_date")
    private long dueDate;
    @JSONField(name = "list_images")
    private ArrayList<String> listImages;

    public EquipmentSchool() {
    }

    protected EquipmentSchool(Parcel in) {
        id = in.readInt();
        type = in.readString();
        photo = in.readString();
        address = in.readString();
        status = in.readString();
        registrationStatus = in.readInt();
        registrationDate = in.readLong();
        dueDate = in.readLong();
        // createStringArrayList pairs with writeStringList. It builds a new list, or returns null
        // when a null list was written.
        listImages = in.createStringArrayList();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRegistrationStatus() {
        return registrationStatus;
    }

    public void setRegistrationStatus(int registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public long getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(long registrationDate) {
        this.registrationDate = registrationDate;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public ArrayList<String> getListImages() {
        return listImages;
    }

    public void setListImages(ArrayList<String> listImages) {
        this.listImages = listImages;
    }

    /**
     * The image list is copied, so editing the copy's pictures leaves this one alone.
     */
    @Override
    public EquipmentSchool clone() {
        try {
            // Object.clone copies every field value, including fields inherited from
            // LitePalSupport, so those inherited values are shared with the copy.
            EquipmentSchool copy = (EquipmentSchool) super.clone();
            // A null list stays null in the copy. A non-null list is copied shallowly, which is
            // enough because its String elements are immutable.
            if (listImages != null) {
                copy.listImages = new ArrayList<>(listImages);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EquipmentSchool other = (EquipmentSchool) obj;
        // The id is compared too, so two entries with the same content but different ids are not
        // equal. Lists are compared element by element, so the order of the elements matters.
        return id == other.id
                && Objects.equals(type, other.type)
                && Objects.equals(photo, other.photo)
                && Objects.equals(address, other.address)
                && Objects.equals(status, other.status)
                && registrationStatus == other.registrationStatus
                && registrationDate == other.registrationDate
                && dueDate == other.dueDate
                && Objects.equals(listImages, other.listImages);
    }

    @Override
    public int hashCode() {
        // The hash depends on the list contents. An entry whose list changes while it is held in a
        // HashSet, or used as a HashMap key, can no longer be found there.
        return Objects.hash(id, type, photo, address, status, registrationStatus, registrationDate, dueDate, listImages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(photo);
        dest.writeString(address);
        dest.writeString(status);
        dest.writeInt(registrationStatus);
        dest.writeLong(registrationDate);
        dest.writeLong(dueDate);
        // writeStringList writes the size first and then each element, and createStringArrayList
        // in the Parcel constructor relies on that layout.
        dest.writeStringList(listImages);
    }

    public static final Creator<EquipmentSchool> CREATOR = new Creator<EquipmentSchool>() {
        @Override
        public EquipmentSchool createFromParcel(Parcel in) {
            return new EquipmentSchool(in);
        }

        @Override
        public EquipmentSchool[] newArray(int size) {
            return new EquipmentSchool[size];
        }
    };
}
