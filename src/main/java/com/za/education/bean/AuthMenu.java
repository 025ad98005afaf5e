/*
 * Converts a RespAuthMenu into Parcelable lists: each top-level response item becomes an
 * AuthMenuItem, and each tree entry becomes an AuthMenuTree, which converts its own children. A
 * list is built only when the response list is non-empty, so an empty or missing one leaves the
 * field null. The whole structure is written to and rebuilt from a Parcel in the fixed order
 * topMenu, then treeRes.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespAuthMenu;
import com.za.education.bean.response.RespAuthMenuItem;
import com.za.education.bean.response.RespAuthMenuTree;

import java.util.ArrayList;
import java.util.List;

public class AuthMenu implements Parcelable {

    private List<AuthMenuItem> topMenu;
    private List<AuthMenuTree> treeRes;

    /**
     * response must be non-null; new item objects are created, so this menu holds no response
     * objects.
     */
    public AuthMenu(RespAuthMenu response){
        if(!CollectionUtil.isEmpty(response.getTopMenu())){
            List<AuthMenuItem> menus = new ArrayList<>();
            for(RespAuthMenuItem respMenu : response.getTopMenu()){
                menus.add(new AuthMenuItem(respMenu));
            }
            setTopMenu(menus);
        }
        if(!CollectionUtil.isEmpty(response.getTreeRes())){
            List<AuthMenuTree> treeMenus = new ArrayList<>();
            for(RespAuthMenuTree respAuthMenuTree : response.getTreeRes()){
                treeMenus.add(new AuthMenuTree(respAuthMenuTree));
            }
            setTreeRes(treeMenus);
        }
    }

    protected AuthMenu(Parcel in) {
        topMenu = in.createTypedArrayList(AuthMenuItem.CREATOR);
        treeRes = in.createTypedArrayList(AuthMenuTree.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(topMenu);
        dest.writeTypedList(treeRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AuthMenuTree> getTreeRes() {
        return treeRes;
    }

    public void setTreeRes(List<AuthMenuTree> treeRes) {
        this.treeRes = treeRes;
    }

    public AuthMenu(){
    }

    public static final Creator<AuthMenu> CREATOR = new Creator<AuthMenu>() {
        @Override
        public AuthMenu createFromParcel(Parcel in) {
            return new AuthMenu(in);
        }

        @Override
        public AuthMenu[] newArray(int size) {
            return new AuthMenu[size];
        }
    };

    public List<AuthMenuItem> getTopMenu() {
        // Returns a fresh empty list when topMenu is null or empty, so callers can iterate without
        // a null check, but items added to that list are not kept. getTreeRes has no such fallback
        // and may return null.
        if(CollectionUtil.isEmpty(topMenu)) return new ArrayList<>();
        return topMenu;
    }

    public void setTopMenu(List<AuthMenuItem> topMenu) {
        this.topMenu = topMenu;
    }

    /**
     * Key strings grouped for menu checks; nothing in this class reads them.
     */
    public interface MENU{
        String ANALYSE = "analyse";
        String EMERGENCY = "emergency";
        String ARCHIVES = "archives";
        String CHECK_UP = "checkup";
        String EXPERT = "expert";
        String STANDARD = "standard";
        String COLLECT_POST = "collect_post";
        String WORK_ONLINE = "work_online";
        String TASK = "task";
        String PUBLIC_POST = "collect_infopf";
        String AREA = "area";
        String CHECK_TASK = "check_task";

    }
}
