/*
 * Carries the counts, plus the recheck document number and link, returned after a review is saved,
 * through plain getters and setters.
 */
package com.za.education.bean.response;

/**
 * No field has a JSONField annotation, so fastjson takes each key from its getter name, such as
 * reportDangerNum or alearyDangerNum. These keys are camelCase rather than the snake_case used by
 * the sibling classes. Counts default to 0 and strings to null when their keys are absent, and
 * nothing here relates the four counts to each other.
 */
public class RespSaveReview extends BasicResp {

    /**新增隐患数量**/
    private int reportDangerNum;
    /**未排查到隐患数量**/
    private int noDangerNum;
    /**已存在隐患数量**/
    private int alearyDangerNum;
    /**复查文书编号**/
    private String recheckInstrumentNo;
    /**复查文书链接**/
    private String recheckInstrumentUrl;
    /**合并隐患数量**/
    private int mergeDangerNum;

    public int getNoDangerNum() {
        return noDangerNum;
    }

    public void setNoDangerNum(int noDangerNum) {
        this.noDangerNum = noDangerNum;
    }

    public String getRecheckInstrumentNo() {
        return recheckInstrumentNo;
    }

    public void setRecheckInstrumentNo(String recheckInstrumentNo) {
        this.recheckInstrumentNo = recheckInstrumentNo;
    }

    public int getMergeDangerNum() {
        return mergeDangerNum;
    }

    public void setMergeDangerNum(int mergeDangerNum) {
        this.mergeDangerNum = mergeDangerNum;
    }

    public int getAlearyDangerNum() {
        return alearyDangerNum;
    }

    public void setAlearyDangerNum(int alearyDangerNum) {
        this.alearyDangerNum = alearyDangerNum;
    }

    public int getReportDangerNum() {
        return reportDangerNum;
    }

    public void setReportDangerNum(int reportDangerNum) {
        this.reportDangerNum = reportDangerNum;
    }

    public String getRecheckInstrumentUrl() {
        return recheckInstrumentUrl;
    }

    public void setRecheckInstrumentUrl(String recheckInstrumentUrl) {
        this.recheckInstrumentUrl = recheckInstrumentUrl;
    }
}
