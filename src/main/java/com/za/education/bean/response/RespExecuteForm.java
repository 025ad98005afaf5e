/*
 * Describes one form entry for fastjson; Lombok @Data generates the accessors, and
 * @EqualsAndHashCode(callSuper = true) makes equality include BasicResp's state.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RespExecuteForm extends BasicResp {

    @JSONField(name = "id")
    private int id;

    @JSONField(name = "required")
    private int required;

    @JSONField(name = "sort")
    private int sort;

    @JSONField(name = "task_work_id")
    private int taskWorkId;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "response")
    private String response;

    @JSONField(name = "type")
    private int type;

    /**
     * Bound to the key placeId, not place_id, so payloads must use that spelling.
     */
    @JSONField(name = "placeId")
    private int placeId;

}
