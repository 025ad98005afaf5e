/*
 * Stores a set of string display settings that fastjson reads from snake_case keys. Plain getters
 * and setters pass each value through unchanged. No value is parsed, defaulted or checked here, so
 * a missing key leaves its field null and callers must handle that.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Every field is a String, so any structure inside a setting, such as a list of menu entries, is
 * left for callers to split and interpret.
 */
public class RespShowConfig extends BasicResp {
    /**检查表站其他人信息**/
    @JSONField(name = "check_method_other")
    private String checkMethodOther;
    /**检查表站标准人信息**/
    @JSONField(name = "check_method_standard")
    private String checkMethodStandard;
    /**检查表站自定义人信息**/
    @JSONField(name = "check_method_custom")
    private String checkMethodCustom;
    /**
     * Unlike most of its neighbours, this field and checkFinishExec carry no description; their
     * values are opaque strings.
     */
    @JSONField(name = "check_risk_part_name")
    private String checkRiskPartName;
    /**
     * Held as text like every other setting; whatever it encodes is interpreted by callers, not
     * here.
     */
    @JSONField(name = "check_finish_exec")
    private String checkFinishExec;
    /**紧急预案模板**/
    @JSONField(name = "emergency_disaster_tpl")
    private String emergencyDisasterTpl;
    /**检查表-检查项选择页面采集仓库名称**/
    @JSONField(name = "collect_place_name")
    private String collectPlaceName;
    /**检查表-检查项选择页面底部选择仓库名称**/
    @JSONField(name = "collect_place_buttom")
    private String collectPlaceButtom;
    /**检查表-检查项选择页面底部采集企业名称**/
    @JSONField(name = "collect_business_name")
    private String collectBusinessName;
    /**菜单按钮(检查表,隐患档案,应急预案)**/
    @JSONField(name = "menu_archiveTable")
    private String menuArchiveTable;


    public String getCheckMethodOther() {
        return checkMethodOther;
    }

    public void setCheckMethodOther(String checkMethodOther) {
        this.checkMethodOther = checkMethodOther;
    }

    public String getCheckMethodStandard() {
        return checkMethodStandard;
    }

    public void setCheckMethodStandard(String checkMethodStandard) {
        this.checkMethodStandard = checkMethodStandard;
    }

    public String getCheckMethodCustom() {
        return checkMethodCustom;
    }

    public void setCheckMethodCustom(String checkMethodCustom) {
        this.checkMethodCustom = checkMethodCustom;
    }

    public String getCheckRiskPartName() {
        return checkRiskPartName;
    }

    public void setCheckRiskPartName(String checkRiskPartName) {
        this.checkRiskPartName = checkRiskPartName;
    }

    public String getCheckFinishExec() {
        return checkFinishExec;
    }

    public void setCheckFinishExec(String checkFinishExec) {
        this.checkFinishExec = checkFinishExec;
    }

    public String getEmergencyDisasterTpl() {
        return emergencyDisasterTpl;
    }

    public void setEmergencyDisasterTpl(String emergencyDisasterTpl) {
        this.emergencyDisasterTpl = emergencyDisasterTpl;
    }

    public String getCollectPlaceName() {
        return collectPlaceName;
    }

    public void setCollectPlaceName(String collectPlaceName) {
        this.collectPlaceName = collectPlaceName;
    }

    /**
     * Filled from the key collect_place_buttom, whose spelling must match the incoming JSON
     * exactly for the value to arrive.
     */
    public String getCollectPlaceButtom() {
        return collectPlaceButtom;
    }

    public void setCollectPlaceButtom(String collectPlaceButtom) {
        this.collectPlaceButtom = collectPlaceButtom;
    }

    public String getCollectBusinessName() {
        return collectBusinessName;
    }

    public void setCollectBusinessName(String collectBusinessName) {
        this.collectBusinessName = collectBusinessName;
    }

    /**
     * Read from menu_archiveTable, the one key here that mixes camelCase into snake_case; it is
     * kept exactly as the server sends it.
     */
    public String getMenuArchiveTable() {
        return menuArchiveTable;
    }

    public void setMenuArchiveTable(String menuArchiveTable) {
        this.menuArchiveTable = menuArchiveTable;
    }
}
