/*
 * Parcelable bundle of ten optional record ids, filled from a RespMapParams response or from a
 * Parcel. Every field is an Integer, so an id that was never set stays null instead of becoming 0.
 * writeToParcel and the Parcel constructor encode each id as a presence byte followed, when
 * present, by an int, and both walk the fields in one shared order. CREATOR lets Android rebuild
 * instances.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespMapParams;

public class MapParams implements Parcelable {
    /**
     * Null means the id was not supplied, and the Parcel format keeps that distinction.
     */
    private Integer planId;
    private Integer placeId;
    private Integer recheckHisId;
    private Integer disasterId;
    private Integer notifyId;
    private Integer superviseId;
    private Integer noticeId;
    private Integer itemId;
    private Integer onlineId;
    private Integer instrumentId;

    /**
     * Copies all ten ids through the setters; the order of these calls has no effect. A null
     * argument throws NullPointerException.
     */
    public MapParams(RespMapParams respMapParams) {
        this.setPlaceId(respMapParams.getPlaceId());
        this.setPlanId(respMapParams.getPlanId());
        this.setRecheckHisId(respMapParams.getRecheckHisId());
        this.setDisasterId(respMapParams.getDisasterId());
        this.setNotifyId(respMapParams.getNotifyId());
        this.setNoticeId(respMapParams.getNoticeId());
        this.setSuperviseId(respMapParams.getSuperviseId());
        this.setItemId(respMapParams.getItemId());
        this.setOnlineId(respMapParams.getOnlineId());
        this.setInstrumentId(respMapParams.getInstrumentId());
    }

    /**
     * Must mirror writeToParcel: the same ten fields in the same order, each preceded by its
     * presence flag. A flag of 0 means null and no int follows; any other value makes the next int
     * the id. Example: planId 5 with placeId null is written as 1, 5, 0 and read back as planId=5,
     * placeId=null.
     */
    protected MapParams(Parcel in) {
        if (in.readByte() == 0) {
            planId = null;
        } else {
            planId = in.readInt();
        }
        if (in.readByte() == 0) {
            placeId = null;
        } else {
            placeId = in.readInt();
        }
        if (in.readByte() == 0) {
            recheckHisId = null;
        } else {
            recheckHisId = in.readInt();
        }
        if (in.readByte() == 0) {
            disasterId = null;
        } else {
            disasterId = in.readInt();
        }
        if (in.readByte() == 0) {
            notifyId = null;
        } else {
            notifyId = in.readInt();
        }
        if (in.readByte() == 0) {
            superviseId = null;
        } else {
            superviseId = in.readInt();
        }
        if (in.readByte() == 0) {
            noticeId = null;
        } else {
            noticeId = in.readInt();
        }
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readInt();
        }
        if (in.readByte() == 0) {
            onlineId = null;
        } else {
            onlineId = in.readInt();
        }
        if (in.readByte() == 0) {
            instrumentId = null;
        } else {
            instrumentId = in.readInt();
        }
    }

    /**
     * Writes in the order planId, placeId, recheckHisId, disasterId, notifyId, superviseId,
     * noticeId, itemId, onlineId, instrumentId. The Parcel constructor reads in that order, so a
     * new field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (planId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unboxing happens only after the null check, so a null id never reaches writeInt.
            dest.writeInt(planId);
        }
        if (placeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(placeId);
        }
        if (recheckHisId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recheckHisId);
        }
        if (disasterId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(disasterId);
        }
        if (notifyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(notifyId);
        }
        if (superviseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(superviseId);
        }
        if (noticeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noticeId);
        }
        if (itemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(itemId);
        }
        if (onlineId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(onlineId);
        }
        if (instrumentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(instrumentId);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents carry no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name when it unparcels MapParams.
     */
    public static final Creator<MapParams> CREATOR = new Creator<MapParams>() {
        @Override
        public MapParams createFromParcel(Parcel in) {
            return new MapParams(in);
        }

        @Override
        public MapParams[] newArray(int size) {
            return new MapParams[size];
        }
    };

    public Integer getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Integer instrumentId) {
        this.instrumentId = instrumentId;
    }

    public Integer getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(Integer onlineId) {
        this.onlineId = onlineId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getSuperviseId() {
        return superviseId;
    }

    public void setSuperviseId(Integer superviseId) {
        this.superviseId = superviseId;
    }

    /**
     * Leaves every id null, which writeToParcel encodes as ten 0 flags.
     */
    public MapParams() {
    }

    public Integer getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Integer noticeId) {
        this.noticeId = noticeId;
    }

    public Integer getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(Integer notifyId) {
        this.notifyId = notifyId;
    }

    public Integer getDisasterId() {
        return disasterId;
    }

    public void setDisasterId(Integer disasterId) {
        this.disasterId = disasterId;
    }

    public Integer getRecheckHisId() {
        return recheckHisId;
    }

    public void setRecheckHisId(Integer recheckHisId) {
        this.recheckHisId = recheckHisId;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }
}
