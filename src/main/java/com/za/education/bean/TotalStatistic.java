/*
 * Holds overall check, place and danger counters copied from a RespTotalStatistic. Each counter
 * has a plain getter, and most also have a getFormat variant that returns the count as decimal
 * text for display. handleRate is stored as given, while getFormatHandleRate computes a percentage
 * string from the two counts passed to it.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespTotalStatistic;

import java.text.DecimalFormat;

public class TotalStatistic {

    private int checkNum;

    private int dangerNum;

    /**
     * An int stored exactly as received; no getter in this class formats or derives anything from
     * it.
     */
    private int handleRate;

    private int noDangerNum;

    private int okDangerNum;

    private int placeNum;

    private int selfCheckNum;

    private int todayDangerNum;

    private int todayOkDangerNum;

    /**
     * Copies all nine counters from the response through the setters; the no-argument constructor
     * leaves them all at 0.
     */
    public TotalStatistic(RespTotalStatistic respTotalStatistic) {
        setCheckNum(respTotalStatistic.getCheckNum());
        setDangerNum(respTotalStatistic.getDangerNum());
        setHandleRate(respTotalStatistic.getHandleRate());
        setNoDangerNum(respTotalStatistic.getNoDangerNum());
        setOkDangerNum(respTotalStatistic.getOkDangerNum());
        setPlaceNum(respTotalStatistic.getPlaceNum());
        setSelfCheckNum(respTotalStatistic.getSelfCheckNum());
        setTodayDangerNum(respTotalStatistic.getTodayDangerNum());
        setTodayOkDangerNum(respTotalStatistic.getTodayOkDangerNum());
    }

    public TotalStatistic(){

    }
    public int getCheckNum() {
        return checkNum;
    }

    /**
     * String.valueOf gives plain digits with no grouping, so 12345 stays "12345"; the other
     * getFormat methods work the same way.
     */
    public String getFormatCheckNum() {
        return String.valueOf(checkNum);
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public int getDangerNum() {
        return dangerNum;
    }

    public String getFormatDangerNum() {
        return String.valueOf(dangerNum);
    }

    public void setDangerNum(int dangerNum) {
        this.dangerNum = dangerNum;
    }

    public int getHandleRate() {
        return handleRate;
    }

    public void setHandleRate(int handleRate) {
        this.handleRate = handleRate;
    }

    public int getNoDangerNum() {
        return noDangerNum;
    }

    public String getFormatNoDangerNum() {
        return String.valueOf(noDangerNum);
    }

    public void setNoDangerNum(int noDangerNum) {
        this.noDangerNum = noDangerNum;
    }

    public int getOkDangerNum() {
        return okDangerNum;
    }

    public String getFormatOkDangerNum() {
        return String.valueOf(okDangerNum);
    }

    public void setOkDangerNum(int okDangerNum) {
        this.okDangerNum = okDangerNum;
    }

    public int getPlaceNum() {
        return placeNum;
    }

    public String getFormatPlaceNum() {
        return String.valueOf(placeNum);
    }

    public void setPlaceNum(int placeNum) {
        this.placeNum = placeNum;
    }

    public int getSelfCheckNum() {
        return selfCheckNum;
    }

    public String getFormatSelfCheckNum() {
        return String.valueOf(selfCheckNum);
    }

    public void setSelfCheckNum(int selfCheckNum) {
        this.selfCheckNum = selfCheckNum;
    }

    public int getTodayDangerNum() {
        return todayDangerNum;
    }

    public String getFormatTodayDangerNum() {
        return String.valueOf(todayDangerNum);
    }

    public void setTodayDangerNum(int todayDangerNum) {
        this.todayDangerNum = todayDangerNum;
    }

    public int getTodayOkDangerNum() {
        return todayOkDangerNum;
    }

    public String getFormatTodayOkDangerNum() {
        return String.valueOf(todayOkDangerNum);
    }

    public void setTodayOkDangerNum(int todayOkDangerNum) {
        this.todayOkDangerNum = todayOkDangerNum;
    }

    /**
     * Works from the two arguments only, not from the fields and not from handleRate. When checkNum
     * is 0 it returns "100%". Example: okDangerNum 3 and checkNum 8 give 3 / 8 * 100 = 37.5,
     * shown as "37.50%". The division is in float, so very large counts lose precision.
     */
    public String getFormatHandleRate(int checkNum,int okDangerNum) {
        // The guard matters because float division does not throw on zero: 0/0 gives NaN and n/0
        // gives Infinity, and both would be formatted as text.
        if(checkNum==0){
            return "100%";
        }
        // The 0.00 pattern always shows two decimals, using DecimalFormat's default HALF_EVEN
        // rounding and the default locale's decimal separator; for example, 1 / 3 * 100 = 33.333…
        // gives "33.33".
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        // Nothing caps the result, so okDangerNum 10 against checkNum 8 gives "125.00%".
        String num = df.format((float)okDangerNum/ (float)checkNum*100);//返回的是String类型
        return num+"%";
    }
}
