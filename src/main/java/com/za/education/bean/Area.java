/*
 * Holds one area's risk evaluation and its risk and danger counts as parsed from JSON, plus a
 * selection flag kept only on the client. getResultLevelColor turns the evaluation's color and
 * opacity into an Android color int. It falls back to a fixed color when there is no evaluation or
 * no color.
 */
package com.za.education.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.common.util.StringUtils;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class Area {

    @JSONField(name = "evaluation")
    private Evaluation evaluation;
    @JSONField(name = "risk_danger_count")
    private Map<String, Integer> riskDangerCount;

    /**
     * serialize = false keeps the selection flag out of any JSON written from this object.
     */
    @JSONField(serialize = false)
    private boolean isSelected;


    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public int getResultLevelColor() {
        // With an evaluation and a color, the string built is "#" + opacity + color. For example,
        // opacity "80" and color "FF0000" give "#80FF0000", which parseColor reads as alpha
        // followed by red, green and blue. If the combined string is not a valid color, parseColor
        // throws IllegalArgumentException.
        if (evaluation == null) {
            return Color.parseColor("#962799FF");
        } else if (TextUtils.isEmpty(evaluation.getRiskDangerColor())) {
            return Color.parseColor("#962799FF");
        } else {
            return Color.parseColor("#" + evaluation.getOpacity() + evaluation.getRiskDangerColor());
        }
    }

    public Map<String, Integer> getRiskDangerCount() {
        return riskDangerCount;
    }

    public void setRiskDangerCount(Map<String, Integer> riskDangerCount) {
        this.riskDangerCount = riskDangerCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public class Evaluation {

        @JSONField(name = "community_id")
        int communityId;
        @JSONField(name = "name")
        String name;
        /**
         * This field has no JSONField annotation, so JSON uses its property name, opacity, as the
         * key.
         */
        String opacity;
        @JSONField(name = "risk_danger")
        int riskDanger;
        @JSONField(name = "risk_danger_color")
        String riskDangerColor;
        @JSONField(name = "risk_danger_description")
        String riskDangerDesc;
        @JSONField(name = "risk_danger_level")
        String riskDangerLevel;

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpacity() {
            // A null or empty opacity falls back to "96", so getResultLevelColor never prepends an
            // empty alpha part.
            if (StringUtils.isEmpty(opacity)) return "96";
            else return opacity;
        }

        public void setOpacity(String opacity) {
            this.opacity = opacity;
        }

        public int getRiskDanger() {
            return riskDanger;
        }

        public void setRiskDanger(int riskDanger) {
            this.riskDanger = riskDanger;
        }

        public String getRiskDangerColor() {
            return riskDangerColor;
        }

        public void setRiskDangerColor(String riskDangerColor) {
            this.riskDangerColor = riskDangerColor;
        }

        public String getRiskDangerDesc() {
            return riskDangerDesc;
        }

        public void setRiskDangerDesc(String riskDangerDesc) {
            this.riskDangerDesc = riskDangerDesc;
        }

        public String getRiskDangerLevel() {
            return riskDangerLevel;
        }

        public void setRiskDangerLevel(String riskDangerLevel) {
            this.riskDangerLevel = riskDangerLevel;
        }
    }
}
