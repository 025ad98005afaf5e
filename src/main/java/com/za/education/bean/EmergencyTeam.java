/*
 * Copies a RespEmergencyTeam's nine text fields, name through address, into a Parcelable so a
 * member can be handed from the list to the detail screen. Every field is a String, including age,
 * so writeToParcel and the Parcel constructor both use only writeString and readString and differ
 * only in order. Both must keep the same sequence, and CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespEmergencyTeam;

/**
 * A member of an emergency team, shown in the list and its detail.
 */
public class EmergencyTeam implements Parcelable {
    private String name;
    private String teamType;
    private String position;
    private String sex;
    /**
     * Kept as text, as the response gives it. Nothing here parses it as a number.
     */
    private String age;
    private String idCard;
    private String phone;
    private String company;
    private String address;

    public EmergencyTeam(RespEmergencyTeam team) {
        name = team.getName();
        teamType = team.getTeamType();
        position = team.getPosition();
        sex = team.getSex();
        age = team.getAge();
        idCard = team.getIdCard();
        phone = team.getPhone();
        company = team.getCompany();
        address = team.getAddress();
    }

    /**
     * Reads the nine strings in the order writeToParcel writes them. Because every field is a
     * String, a swapped pair would raise no error but would show one value under the other's
     * label, such as phone under idCard.
     */
    protected EmergencyTeam(Parcel in) {
        name = in.readString();
        teamType = in.readString();
        position = in.readString();
        sex = in.readString();
        age = in.readString();
        idCard = in.readString();
        phone = in.readString();
        company = in.readString();
        address = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getTeamType() {
        return teamType;
    }

    public String getPosition() {
        return position;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(teamType);
        dest.writeString(position);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(idCard);
        dest.writeString(phone);
        dest.writeString(company);
        dest.writeString(address);
    }

    public static final Creator<EmergencyTeam> CREATOR = new Creator<EmergencyTeam>() {
        @Override
        public EmergencyTeam createFromParcel(Parcel in) {
            return new EmergencyTeam(in);
        }

        @Override
        public EmergencyTeam[] newArray(int size) {
            return new EmergencyTeam[size];
        }
    };
}
