/*
 * Holds the detail of one supervision record: a supervised item, a danger entry, four operator
 * objects and ten boolean flags, isExec among them. The response constructor copies every flag
 * straight from a RespSuperviseDetail. It wraps each nested response part in its own bean only
 * when that part is non-null. writeToParcel and the Parcel constructor move the same sixteen
 * values in the same order, so the object can pass through Android Parcel transfer and be rebuilt
 * through CREATOR.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespSuperviseDetail;

public class SuperviseDetail implements Parcelable {
    private SuperviseItem superviseItem;//督察对象

    private LastSuperviseOperator lastSuperviseOperator;//部门督办对象

    private SuperviseDanger superviseDanger;//督察隐患对象

    private boolean isExec;//是否执行人

    /**
     * Stays null when the response carried no matching part, as do the two operator fields below
     * and the three object fields above.
     */
    private FirstSuperviseOperator firstSuperviseOperator;

    private InSuperviseOperator inSuperviseOperator;

    private OutSuperviseOperator outSuperviseOperator;

    /**
     * The nine btn flags from here down are copied one-to-one from the response and parcelled as
     * one byte each after isExec.
     */
    private boolean btnDispatch;

    private boolean btnRefused;

    private boolean btnOff;

    private boolean btnAccept;

    private boolean btnAssign;

    private boolean btnReportOutside;

    private boolean btnReport;

    private boolean btnTrace;

    private boolean btnDownDispatch;

    public boolean isBtnDownDispatch() {
        return btnDownDispatch;
    }

    public void setBtnDownDispatch(boolean btnDownDispatch) {
        this.btnDownDispatch = btnDownDispatch;
    }

    public OutSuperviseOperator getOutSuperviseOperator() {
        return outSuperviseOperator;
    }

    public void setOutSuperviseOperator(OutSuperviseOperator outSuperviseOperator) {
        this.outSuperviseOperator = outSuperviseOperator;
    }

    public InSuperviseOperator getInSuperviseOperator() {
        return inSuperviseOperator;
    }

    public void setInSuperviseOperator(InSuperviseOperator inSuperviseOperator) {
        this.inSuperviseOperator = inSuperviseOperator;
    }

    public FirstSuperviseOperator getFirstSuperviseOperator() {
        return firstSuperviseOperator;
    }

    public void setFirstSuperviseOperator(FirstSuperviseOperator firstSuperviseOperator) {
        this.firstSuperviseOperator = firstSuperviseOperator;
    }

    public boolean isBtnDispatch() {
        return btnDispatch;
    }

    public void setBtnDispatch(boolean btnDispatch) {
        this.btnDispatch = btnDispatch;
    }

    public boolean isBtnRefused() {
        return btnRefused;
    }

    public void setBtnRefused(boolean btnRefused) {
        this.btnRefused = btnRefused;
    }

    public boolean isBtnOff() {
        return btnOff;
    }

    public void setBtnOff(boolean btnOff) {
        this.btnOff = btnOff;
    }

    public boolean isBtnAccept() {
        return btnAccept;
    }

    public void setBtnAccept(boolean btnAccept) {
        this.btnAccept = btnAccept;
    }

    public boolean isBtnAssign() {
        return btnAssign;
    }

    public void setBtnAssign(boolean btnAssign) {
        this.btnAssign = btnAssign;
    }

    public boolean isBtnReportOutside() {
        return btnReportOutside;
    }

    public void setBtnReportOutside(boolean btnReportOutside) {
        this.btnReportOutside = btnReportOutside;
    }

    public boolean isBtnReport() {
        return btnReport;
    }

    public void setBtnReport(boolean btnReport) {
        this.btnReport = btnReport;
    }

    public boolean isBtnTrace() {
        return btnTrace;
    }

    public void setBtnTrace(boolean btnTrace) {
        this.btnTrace = btnTrace;
    }

    /**
     * Leaves every object reference null and every flag false, for callers that fill the object
     * through setters.
     */
    public SuperviseDetail() {
    }

    public SuperviseItem getSuperviseItem() {
        return superviseItem;
    }

    public void setSuperviseItem(SuperviseItem superviseItem) {
        this.superviseItem = superviseItem;
    }

    public LastSuperviseOperator getLastSuperviseOperator() {
        return lastSuperviseOperator;
    }

    public void setLastSuperviseOperator(LastSuperviseOperator lastSuperviseOperator) {
        this.lastSuperviseOperator = lastSuperviseOperator;
    }

    public SuperviseDanger getSuperviseDanger() {
        return superviseDanger;
    }

    public void setSuperviseDanger(SuperviseDanger superviseDanger) {
        this.superviseDanger = superviseDanger;
    }

    public boolean isExec() {
        return isExec;
    }

    public void setExec(boolean exec) {
        isExec = exec;
    }

    /**
     * Reads in exactly the order writeToParcel writes: six nested parcelables, then isExec, then
     * the nine btn flags. Reordering either side shifts every later value into the wrong field.
     * Each nested type's class loader is passed so readParcelable can resolve that type's CREATOR.
     */
    protected SuperviseDetail(Parcel in) {
        superviseItem = in.readParcelable(SuperviseItem.class.getClassLoader());
        lastSuperviseOperator = in.readParcelable(LastSuperviseOperator.class.getClassLoader());
        superviseDanger = in.readParcelable(SuperviseDanger.class.getClassLoader());
        firstSuperviseOperator = in.readParcelable(FirstSuperviseOperator.class.getClassLoader());
        inSuperviseOperator = in.readParcelable(InSuperviseOperator.class.getClassLoader());
        outSuperviseOperator = in.readParcelable(OutSuperviseOperator.class.getClassLoader());
        // Any non-zero byte counts as true; writeToParcel writes only 1 or 0, so a true flag comes
        // back true.
        isExec = in.readByte() != 0;
        btnDispatch = in.readByte() != 0;
        btnRefused = in.readByte() != 0;
        btnOff = in.readByte() != 0;
        btnAccept = in.readByte() != 0;
        btnAssign = in.readByte() != 0;
        btnReportOutside = in.readByte() != 0;
        btnReport = in.readByte() != 0;
        btnTrace = in.readByte() != 0;
        btnDownDispatch = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an empty typed array of the requested size.
     */
    public static final Creator<SuperviseDetail> CREATOR = new Creator<SuperviseDetail>() {
        @Override
        public SuperviseDetail createFromParcel(Parcel in) {
            return new SuperviseDetail(in);
        }

        @Override
        public SuperviseDetail[] newArray(int size) {
            return new SuperviseDetail[size];
        }
    };

    /**
     * respObj must be non-null, because its getters are called with no guard and a null would
     * throw NullPointerException on the first call.
     */
    public SuperviseDetail(RespSuperviseDetail respObj) {
        setExec(respObj.isExec());

        setBtnDispatch(respObj.isBtnDispatch());
        setBtnRefused(respObj.isBtnRefused());
        setBtnOff(respObj.isBtnOff());
        setBtnAccept(respObj.isBtnAccept());
        setBtnAssign(respObj.isBtnAssign());
        setBtnReportOutside(respObj.isBtnReportOutside());
        setBtnReport(respObj.isBtnReport());
        setBtnTrace(respObj.isBtnTrace());
        setBtnDownDispatch(respObj.isBtnDownDispatch());
        // Each nested part is converted only when present, so an absent part leaves its field
        // null. For example, a response whose getDanger() returns null yields getSuperviseDanger()
        // == null, and callers must check for that.
        if(respObj.getSupervise() != null){
            setSuperviseItem(new SuperviseItem(respObj.getSupervise()));
        }
        if(respObj.getLastSuperviseOperator() != null){
            setLastSuperviseOperator(new LastSuperviseOperator(respObj.getLastSuperviseOperator()));
        }
        if(respObj.getDanger() != null){
            setSuperviseDanger(new SuperviseDanger(respObj.getDanger()));
        }
        if(respObj.getFirstSuperviseOperator() != null){
            setFirstSuperviseOperator(new FirstSuperviseOperator(respObj.getFirstSuperviseOperator()));
        }
        if(respObj.getInSuperviseOperator() != null){
            setInSuperviseOperator(new InSuperviseOperator(respObj.getInSuperviseOperator()));
        }
        if(respObj.getOutSuperviseOperator() != null){
            setOutSuperviseOperator(new OutSuperviseOperator(respObj.getOutSuperviseOperator()));
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects are written first, with flags passed on to each of them; writeParcelable
        // records a null field as a null marker, and readParcelable turns that marker back into
        // null.
        dest.writeParcelable(superviseItem, flags);
        dest.writeParcelable(lastSuperviseOperator, flags);
        dest.writeParcelable(superviseDanger, flags);
        dest.writeParcelable(firstSuperviseOperator, flags);
        dest.writeParcelable(inSuperviseOperator, flags);
        dest.writeParcelable(outSuperviseOperator, flags);
        // Each boolean takes one byte, 1 for true and 0 for false, in the order the Parcel
        // constructor reads them back.
        dest.writeByte((byte) (isExec ? 1 : 0));
        dest.writeByte((byte) (btnDispatch ? 1 : 0));
        dest.writeByte((byte) (btnRefused ? 1 : 0));
        dest.writeByte((byte) (btnOff ? 1 : 0));
        dest.writeByte((byte) (btnAccept ? 1 : 0));
        dest.writeByte((byte) (btnAssign ? 1 : 0));
        dest.writeByte((byte) (btnReportOutside ? 1 : 0));
        dest.writeByte((byte) (btnReport ? 1 : 0));
        dest.writeByte((byte) (btnTrace ? 1 : 0));
        dest.writeByte((byte) (btnDownDispatch ? 1 : 0));
    }

}
