/*
 * Holds one equipment record in plain fields. A record is either built empty and filled through
 * setters, or built from a RespEquipment response, and it is passed between screens as a
 * Parcelable. clone gives a shallow copy, and since every field is a String or a primitive, the
 * copy shares no mutable state with the original. equals and hashCode cover all twelve fields, so
 * a clone compares equal to its source until any one field is changed.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespEquipment;

import java.util.Objects;

/**
 * A special equipment record (特种设备) being entered; registrationStatus 1 means registered.
 */
public class Equipment implements Parcelable, Cloneable {
    private String photo;
    private String type;
    private String category;
    private String breed;
    private String address;
    private String identifier;
    private String code;
    private String status;
    private String registrationIdentifier;
    private int registrationStatus;
    private long registrationDate;
    private long dueDate;

    public Equipment() {
    }

    /**
     * Fills the record from a recognised (OCR) licence picture.
     */
    public Equipment(RespEquipment equipment) {
        // Takes ten fields from the response; code is read from getEquipmentCode. photo and status
        // are not set here and stay null.
        setType(equipment.getType());
        setCategory(equipment.getCategory());
        setBreed(equipment.getBreed());
        setAddress(equipment.getAddress());
        setIdentifier(equipment.getIdentifier());
        setCode(equipment.getEquipmentCode());
        setRegistrationIdentifier(equipment.getRegistrationIdentifier());
        setRegistrationStatus(equipment.getRegistrationStatus());
        setRegistrationDate(equipment.getRegistrationDate());
        setDueDate(equipment.getDueDate());
    }

    protected Equipment(Parcel in) {
        // Reads nine strings, then one int, then two longs, in exactly the order writeToParcel
        // writes them. Changing the order on only one side shifts and corrupts every later field.
        photo = in.readString();
        type = in.readString();
        category = in.readString();
        breed = in.readString();
        address = in.readString();
        identifier = in.readString();
        code = in.readString();
        status = in.readString();
        registrationIdentifier = in.readString();
        registrationStatus = in.readInt();
        registrationDate = in.readLong();
        dueDate = in.readLong();
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRegistrationIdentifier() {
        return registrationIdentifier;
    }

    public void setRegistrationIdentifier(String registrationIdentifier) {
        this.registrationIdentifier = registrationIdentifier;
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

    @Override
    public Equipment clone() {
        try {
            // Object.clone copies each field value. It cannot throw here because the class
            // implements Cloneable, so the catch only wraps the checked exception.
            return (Equipment) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals an Equipment, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Equipment other = (Equipment) obj;
        // Objects.equals treats two nulls as equal, so records whose same string fields are unset
        // still match.
        return Objects.equals(photo, other.photo)
                && Objects.equals(type, other.type)
                && Objects.equals(category, other.category)
                && Objects.equals(breed, other.breed)
                && Objects.equals(address, other.address)
                && Objects.equals(identifier, other.identifier)
                && Objects.equals(code, other.code)
                && Objects.equals(status, other.status)
                && Objects.equals(registrationIdentifier, other.registrationIdentifier)
                && registrationStatus == other.registrationStatus
                && registrationDate == other.registrationDate
                && dueDate == other.dueDate;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so equal records always hash alike.
        // A field added to one method must also be added to the other.
        return Objects.hash(photo, type, category, breed, address, identifier, code, status, registrationIdentifier, registrationStatus, registrationDate, dueDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset strings are written as null and read back as null.
        dest.writeString(photo);
        dest.writeString(type);
        dest.writeString(category);
        dest.writeString(breed);
        dest.writeString(address);
        dest.writeString(identifier);
        dest.writeString(code);
        dest.writeString(status);
        dest.writeString(registrationIdentifier);
        dest.writeInt(registrationStatus);
        dest.writeLong(registrationDate);
        dest.writeLong(dueDate);
    }

    public static final Creator<Equipment> CREATOR = new Creator<Equipment>() {
        @Override
        public Equipment createFromParcel(Parcel in) {
            return new Equipment(in);
        }

        @Override
        public Equipment[] newArray(int size) {
            return new Equipment[size];
        }
    };
}
