/*
 * Menu response holding a flat top-level list read from "list_top_res" and a tree read from
 * "tree_res". Each list is mapped by fastjson onto a differently named field, and the class only
 * stores and returns these lists.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespAuthMenu extends BasicResp {
    @JSONField(name = "list_top_res")
    private List<RespAuthMenuItem> topMenu;
    @JSONField(name = "tree_res")
    private List<RespAuthMenuTree> treeRes;

    public List<RespAuthMenuItem> getTopMenu() {
        return topMenu;
    }

    public void setTopMenu(List<RespAuthMenuItem> topMenu) {
        this.topMenu = topMenu;
    }

    public List<RespAuthMenuTree> getTreeRes() {
        return treeRes;
    }

    public void setTreeRes(List<RespAuthMenuTree> treeRes) {
        this.treeRes = treeRes;
    }
}
