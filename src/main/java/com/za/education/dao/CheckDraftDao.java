/*
 * Keeps check drafts and check result drafts in LitePal, each keyed by the pair of place id and
 * plan id. The ids are passed as strings to the placeholder conditions. Find methods return the
 * first match, and delete methods remove every row for the pair.
 */
package com.za.education.dao;

import com.za.education.bean.CheckDraft;
import com.za.education.bean.CheckResultDraft;

import org.litepal.LitePal;

public class CheckDraftDao {


    /**
     * 查询检查项草稿
     */
    public CheckDraft findCheckDraft(int placeId, int planId) {
        return LitePal.where("placeId = ? and planId = ?", String.valueOf(placeId), String.valueOf(planId)).findFirst(CheckDraft.class);
    }

    /**
     * 删除检查项草稿
     */
    public void deleteCheckDraft(int placeId, int planId) {
        LitePal.deleteAll(CheckDraft.class, "placeId = ? and planId = ?", String.valueOf(placeId), String.valueOf(planId));
    }

    /**
     * placeId下是否有检查项草稿
     */
    public boolean hasCheckDraft(int placeId, int planId) {
        // Presence is tested by fetching the first draft for the pair. A null result means none is
        // stored.
        CheckDraft checkDraft = findCheckDraft(placeId, planId);
        if (null == checkDraft) {
            return false;
        } else {
            return true;
        }
    }

    public CheckResultDraft findCheckResultDraft(int placeId, int planId) {
        // Returns the first result draft for the place and plan, or null when none is stored.
        return LitePal.where("placeId = ? and planId = ?", String.valueOf(placeId), String.valueOf(planId)).findFirst(CheckResultDraft.class);
    }

    /**
     * 删除检查结果草稿
     */
    public void deleteCheckResultDraft(int placeId, int planId) {
        LitePal.deleteAll(CheckResultDraft.class, "placeId = ? and planId = ?", String.valueOf(placeId), String.valueOf(planId));
    }


}
