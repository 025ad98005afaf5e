/*
 * Request with six Integer flags that fastjson writes under the snake_case keys is_all, is_down,
 * is_self, is_this, is_this_same and is_up. Only the default constructor exists, so each flag
 * stays null until its setter is called.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqRankUser extends BasicReq implements Parcelable {

    @JSONField(name = "is_all")
    private Integer isAll;

    @JSONField(name = "is_down")
    private Integer isDown;

    @JSONField(name = "is_self")
    private Integer isSelf;

    @JSONField(name = "is_this")
    private Integer isThis;

    /**
     * Written as is_this_same, a key separate from is_this; the two flags are set independently of
     * each other.
     */
    @JSONField(name = "is_this_same")
    private Integer isThisSame;

    @JSONField(name = "is_up")
    private Integer isUp;

    public Integer getIsAll() {
        return isAll;
    }

    public void setIsAll(Integer isAll) {
        this.isAll = isAll;
    }

    public Integer getIsDown() {
        return isDown;
    }

    public void setIsDown(Integer isDown) {
        this.isDown = isDown;
    }

    public Integer getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    public Integer getIsThis() {
        return isThis;
    }

    public void setIsThis(Integer isThis) {
        this.isThis = isThis;
    }

    public Integer getIsThisSame() {
        return isThisSame;
    }

    public void setIsThisSame(Integer isThisSame) {
        this.isThisSame = isThisSame;
    }

    public Integer getIsUp() {
        return isUp;
    }

    public void setIsUp(Integer isUp) {
        this.isUp = isUp;
    }
}
