/*
 * Converts a QR-code response (RespQRCode) into a Parcelable bean holding a system string, tips,
 * an optional result type and up to ten optional section objects. The RespQRCode constructor
 * copies the plain values and wraps each non-null response section in its matching PlaceCode*
 * type, leaving absent sections null. writeToParcel and the Parcel constructor form a pair that
 * must write and read fields in exactly the same order. CREATOR is the entry point Android uses to
 * rebuild an instance from a Parcel.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespQRCode;

/**
 * 场所二维码
 */

public class PlaceCodeSystem implements Parcelable {

    private String system;

    private String tips;

    /**
     * Boxed so that a missing result type can be held as null; the parcel code writes a presence
     * byte to keep that distinction.
     */
    private Integer resultType;

    /**
     * This and each later section field stays null when the response carried no data for it, so
     * callers must null-check these getters.
     */
    private PlaceCodeInfo placeCodeInfo;

    private PlaceCodeCheck placeCodeCheck;

    private PlaceCodeCorrect placeCodeCorrect;

    private PlaceCodeDanger placeCodeDanger;

    private PlaceCodeDangerNot placeCodeDangerNot;

    private PlaceCodePatrol placeCodePatrol;

    private PlaceCodeRisk placeCodeRisk;

    private PlaceCodeSelfCheck placeCodeSelfCheck;

    private PlaceCodeAreaCheck placeCodeAreaCheck;

    private PlaceCodePartCheck placeCodePartCheck;

    public PlaceCodeSystem() {
    }

    /**
     * respQRCode itself must not be null, because its getters are called without a guard; the
     * order of the section steps here has no effect on the result.
     */
    public PlaceCodeSystem(RespQRCode respQRCode) {
        setSystem(respQRCode.getSystem());
        setTips(respQRCode.getTips());
        setResultType(respQRCode.getResultType());
        // A section is only built for a non-null part of the response; e.g. a response with only
        // getEpPlace() and getRiskSns() set yields an object whose other eight section getters
        // return null.
        if (respQRCode.getEpPlace() != null) {
            setPlaceCodeInfo(new PlaceCodeInfo(respQRCode.getEpPlace()));
        }
        if (respQRCode.getCheckSns() != null) {
            setPlaceCodeCheck(new PlaceCodeCheck(respQRCode.getCheckSns()));
        }
        if (respQRCode.getCorrectSns() != null) {
            setPlaceCodeCorrect(new PlaceCodeCorrect(respQRCode.getCorrectSns()));
        }
        if (respQRCode.getDangerSns() != null) {
            setPlaceCodeDanger(new PlaceCodeDanger(respQRCode.getDangerSns()));
        }
        if (respQRCode.getDangerNotSns() != null) {
            setPlaceCodeDangerNot(new PlaceCodeDangerNot(respQRCode.getDangerNotSns()));
        }
        if (respQRCode.getPatrolSns() != null) {
            setPlaceCodePatrol(new PlaceCodePatrol(respQRCode.getPatrolSns()));
        }
        if (respQRCode.getRiskSns() != null) {
            setPlaceCodeRisk(new PlaceCodeRisk(respQRCode.getRiskSns()));
        }
        if (respQRCode.getSelfCheckSns() != null) {
            setPlaceCodeSelfCheck(new PlaceCodeSelfCheck(respQRCode.getSelfCheckSns()));
        }
        if (respQRCode.getPartCheckSns() != null) {
            setPlaceCodePartCheck(new PlaceCodePartCheck(respQRCode.getPartCheckSns()));
        }
        if (respQRCode.getAreaCheckSns() != null) {
            setPlaceCodeAreaCheck(new PlaceCodeAreaCheck(respQRCode.getAreaCheckSns()));
        }
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; swapping any two reads here or
     * writes there would make later reads take bytes meant for another field.
     */
    protected PlaceCodeSystem(Parcel in) {
        system = in.readString();
        tips = in.readString();
        // A leading byte says whether an int follows: 0 means resultType was null and nothing else
        // was written for it, any other value means the next int is the value.
        if (in.readByte() == 0) {
            resultType = null;
        } else {
            resultType = in.readInt();
        }
        // Each section is read with its own class's loader so the nested Parcelable type can be
        // resolved; a section written as null comes back as null.
        placeCodeInfo = in.readParcelable(PlaceCodeInfo.class.getClassLoader());
        placeCodeCheck = in.readParcelable(PlaceCodeCheck.class.getClassLoader());
        placeCodeCorrect = in.readParcelable(PlaceCodeCorrect.class.getClassLoader());
        placeCodeDanger = in.readParcelable(PlaceCodeDanger.class.getClassLoader());
        placeCodeDangerNot = in.readParcelable(PlaceCodeDangerNot.class.getClassLoader());
        placeCodePatrol = in.readParcelable(PlaceCodePatrol.class.getClassLoader());
        placeCodeRisk = in.readParcelable(PlaceCodeRisk.class.getClassLoader());
        placeCodeSelfCheck = in.readParcelable(PlaceCodeSelfCheck.class.getClassLoader());
        placeCodeAreaCheck = in.readParcelable(PlaceCodeAreaCheck.class.getClassLoader());
        placeCodePartCheck = in.readParcelable(PlaceCodePartCheck.class.getClassLoader());
    }

    /**
     * Android calls this to recreate single instances and arrays of this type; createFromParcel
     * hands the reading to the Parcel constructor.
     */
    public static final Creator<PlaceCodeSystem> CREATOR = new Creator<PlaceCodeSystem>() {
        @Override
        public PlaceCodeSystem createFromParcel(Parcel in) {
            return new PlaceCodeSystem(in);
        }

        @Override
        public PlaceCodeSystem[] newArray(int size) {
            return new PlaceCodeSystem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be added at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(system);
        dest.writeString(tips);
        // Worked example: resultType 3 writes byte 1 then int 3; resultType null writes byte 0
        // only, which the reader maps back to null.
        if (resultType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(resultType);
        }
        dest.writeParcelable(placeCodeInfo, flags);
        dest.writeParcelable(placeCodeCheck, flags);
        dest.writeParcelable(placeCodeCorrect, flags);
        dest.writeParcelable(placeCodeDanger, flags);
        dest.writeParcelable(placeCodeDangerNot, flags);
        dest.writeParcelable(placeCodePatrol, flags);
        dest.writeParcelable(placeCodeRisk, flags);
        dest.writeParcelable(placeCodeSelfCheck, flags);
        // Area check is written before part check, matching the read order in the Parcel
        // constructor rather than the order used in the response-based constructor.
        dest.writeParcelable(placeCodeAreaCheck, flags);
        dest.writeParcelable(placeCodePartCheck, flags);
    }

    public PlaceCodePartCheck getPlaceCodePartCheck() {
        return placeCodePartCheck;
    }

    public void setPlaceCodePartCheck(PlaceCodePartCheck placeCodePartCheck) {
        this.placeCodePartCheck = placeCodePartCheck;
    }

    public PlaceCodeAreaCheck getPlaceCodeAreaCheck() {
        return placeCodeAreaCheck;
    }

    public void setPlaceCodeAreaCheck(PlaceCodeAreaCheck placeCodeAreaCheck) {
        this.placeCodeAreaCheck = placeCodeAreaCheck;
    }

    public PlaceCodeCheck getPlaceCodeCheck() {
        return placeCodeCheck;
    }

    public void setPlaceCodeCheck(PlaceCodeCheck placeCodeCheck) {
        this.placeCodeCheck = placeCodeCheck;
    }

    public PlaceCodeCorrect getPlaceCodeCorrect() {
        return placeCodeCorrect;
    }

    public void setPlaceCodeCorrect(PlaceCodeCorrect placeCodeCorrect) {
        this.placeCodeCorrect = placeCodeCorrect;
    }

    public PlaceCodeDanger getPlaceCodeDanger() {
        return placeCodeDanger;
    }

    public void setPlaceCodeDanger(PlaceCodeDanger placeCodeDanger) {
        this.placeCodeDanger = placeCodeDanger;
    }

    public PlaceCodeDangerNot getPlaceCodeDangerNot() {
        return placeCodeDangerNot;
    }

    public void setPlaceCodeDangerNot(PlaceCodeDangerNot placeCodeDangerNot) {
        this.placeCodeDangerNot = placeCodeDangerNot;
    }

    public PlaceCodePatrol getPlaceCodePatrol() {
        return placeCodePatrol;
    }

    public void setPlaceCodePatrol(PlaceCodePatrol placeCodePatrol) {
        this.placeCodePatrol = placeCodePatrol;
    }

    public PlaceCodeRisk getPlaceCodeRisk() {
        return placeCodeRisk;
    }

    public void setPlaceCodeRisk(PlaceCodeRisk placeCodeRisk) {
        this.placeCodeRisk = placeCodeRisk;
    }

    public PlaceCodeSelfCheck getPlaceCodeSelfCheck() {
        return placeCodeSelfCheck;
    }

    public void setPlaceCodeSelfCheck(PlaceCodeSelfCheck placeCodeSelfCheck) {
        this.placeCodeSelfCheck = placeCodeSelfCheck;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public PlaceCodeInfo getPlaceCodeInfo() {
        return placeCodeInfo;
    }

    public void setPlaceCodeInfo(PlaceCodeInfo placeCodeInfo) {
        this.placeCodeInfo = placeCodeInfo;
    }
}
