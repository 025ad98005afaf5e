/*
 * Attachment response with a name and a url; Lombok generates the accessors, and equals and
 * hashCode include BasicResp's state.
 */
package com.za.education.bean.response;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RespAttachFile extends BasicResp {
    private String name;
    private String url;
}
