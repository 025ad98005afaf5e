/*
 * Holds the fields read from an identity card as plain strings: name, birth, number, two address
 * lines, sex and nation. It is filled from the response type RespIdCard, can be stored through
 * LitePal, and is passed between components as a Parcelable.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespIdCard;

import org.litepal.crud.LitePalSupport;

public class IDCard extends LitePalSupport implements Parcelable, Cloneable {
    private String ideName;
    private String ideBrith;
    private String ideNo;
    private String ideAddress2;
    private String ideSex;
    private String ideAddress1;
    private String ideNation;

    /**
     * Leaves all seven fields null.
     */
    public IDCard() {
    }

    /**
     * Copies the seven strings as returned, without checks. Values that the response leaves null
     * stay null.
     */
    public IDCard(RespIdCard card) {
        setIdeName(card.getIdeName());
        setIdeBrith(card.getIdeBrith());
        setIdeNo(card.getIdeNo());
        setIdeAddress1(card.getIdeAddress1());
        setIdeAddress2(card.getIdeAddress2());
        setIdeSex(card.getIdeSex());
        setIdeNation(card.getIdeNation());
    }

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

    /**
     * The field order here differs from the constructor above, with address2 before sex and
     * address1 after it. It matches writeToParcel, which is what the parcel round trip depends on.
     */
    protected IDCard(Parcel in) {
        ideName = in.readString();
        ideBrith = in.readString();
        ideNo = in.readString();
        ideAddress2 = in.readString();
        ideSex = in.readString();
        ideAddress1 = in.readString();
        ideNation = in.readString();
    }

    public static final Creator<IDCard> CREATOR = new Creator<IDCard>() {
        @Override
        public IDCard createFromParcel(Parcel in) {
            return new IDCard(in);
        }

        @Override
        public IDCard[] newArray(int size) {
            return new IDCard[size];
        }
    };

    /**
     * Writes the same seven strings in the order the parcel constructor reads them. A null string
     * is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ideName);
        dest.writeString(ideBrith);
        dest.writeString(ideNo);
        dest.writeString(ideAddress2);
        dest.writeString(ideSex);
        dest.writeString(ideAddress1);
        dest.writeString(ideNation);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
