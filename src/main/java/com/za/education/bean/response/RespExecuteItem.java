/*
 * Holds one executed item and its attachment list for fastjson; Lombok @Data generates the
 * accessors, and @EqualsAndHashCode(callSuper = true) folds BasicResp's state into equality.
 */
package com.za.education.bean.response;

import com.base.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RespExecuteItem extends BasicResp {
    @JSONField(name = "attach")
    private String attach;

    @JSONField(name = "content")
    private String content;

    @JSONField(name = "create_time")
    private Date createTime;

    @JSONField(name = "creator")
    private Integer creator;

    @JSONField(name = "done_time")
    private Date doneTime;

    @JSONField(name = "id")
    private Integer id;

    @JSONField(name = "status")
    private Integer status;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "name")
    private String name;

    /**
     * done_status is held apart from status; neither is set from the other here.
     */
    @JSONField(name = "done_status")
    private Integer doneStatus;

    @JSONField(name = "attach_files")
    private List<RespAttachFile> attachFiles;

    /**
     * Written by hand beside the Lombok getters: returns an empty string when createTime is null,
     * otherwise formats it with DateUtil.DATE_PATTERN; getFormatDoneTime below applies the same
     * rule to doneTime.
     */
    public String getFormatCreateTime() {
        if (createTime == null) {
            return "";
        }
        return DateUtil.format(createTime.getTime(), DateUtil.DATE_PATTERN);
    }

    public String getFormatDoneTime() {
        if (doneTime == null) {
            return "";
        }
        return DateUtil.format(doneTime.getTime(), DateUtil.DATE_PATTERN);
    }
}
