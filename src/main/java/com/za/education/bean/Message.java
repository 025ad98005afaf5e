/*
 * Builds a message from a RespMessage, keeping its id, title, content, controller, formatted
 * create time and Params object. The Params object is stored as returned, with no copy made here.
 * There are no setters on the message itself. Params maps eight JSON keys to ids through fastjson
 * annotations, some as ints and some as strings, and each id is left at its default when its key
 * is absent.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.RespMessage;

/**
 * A user message; controller names the page it leads to and params what to open there.
 */
public class Message {
    private int id;
    private String title;
    private String content;
    private String controller;
    private String createTime;
    private Params params;

    public Message(RespMessage message) {
        id = message.getId();
        title = message.getTitle();
        content = message.getContent();
        controller = message.getController();
        // createTime holds the formatted string, not the raw value from the response.
        createTime = message.getFormatCreateTime();
        // No copy is made, so a change to this Params object through its setters is also seen by
        // anything else that holds the same instance.
        params = message.getParams();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getController() {
        return controller;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Params getParams() {
        return params;
    }

    /**
     * The ids a message points at; which ones are set depends on the controller.
     */
    public static class Params {
        /**
         * The int ids (placeId, planId, recheckHisId, onlineId and instrumentId) read as 0 when
         * their key is missing.
         */
        @JSONField(name = "place_id")
        private int placeId;
        @JSONField(name = "plan_id")
        private int planId;
        /**
         * disasterId, noticeId and notifyId are strings, so a missing key leaves them null rather
         * than 0.
         */
        @JSONField(name = "disaster_id")
        private String disasterId;
        @JSONField(name = "notice_id")
        private String noticeId;
        @JSONField(name = "notify_id")
        private String notifyId;
        @JSONField(name = "recheck_his_id")
        private int recheckHisId;
        @JSONField(name = "online_id")
        private int onlineId;
        @JSONField(name = "instrument_id")
        private int instrumentId;

        public int getPlaceId() {
            return placeId;
        }

        public void setPlaceId(int placeId) {
            this.placeId = placeId;
        }

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public String getDisasterId() {
            return disasterId;
        }

        public void setDisasterId(String disasterId) {
            this.disasterId = disasterId;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getNotifyId() {
            return notifyId;
        }

        public void setNotifyId(String notifyId) {
            this.notifyId = notifyId;
        }

        public int getRecheckHisId() {
            return recheckHisId;
        }

        public void setRecheckHisId(int recheckHisId) {
            this.recheckHisId = recheckHisId;
        }

        public int getOnlineId() {
            return onlineId;
        }

        public void setOnlineId(int onlineId) {
            this.onlineId = onlineId;
        }

        public int getInstrumentId() {
            return instrumentId;
        }

        public void setInstrumentId(int instrumentId) {
            this.instrumentId = instrumentId;
        }
    }
}
