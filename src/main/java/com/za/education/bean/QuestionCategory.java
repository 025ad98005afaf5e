/*
 * Represents a question category on top of the shared Category base, with constructors that pass
 * straight through to it. It also groups the constants used to filter and sort question lists:
 * pseudo category ids, list kinds and sort key strings.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespCategory;

/**
 * 问题类型
 */

public class QuestionCategory extends com.za.education.bean.Category {

    public QuestionCategory() {

    }

    public QuestionCategory(int id, String name) {
        super(id, name);
    }

    public QuestionCategory(RespCategory category) {
        super(category);
    }


    /**
     * 分类id
     */
    public interface CategoryId {
        /**
         * 全部
         */
        int ALL = -1;
        /**
         * 热度
         */
        int HEAT = -2;
    }

    /**
     * 问题分类
     */
    public interface Category {
        /**
         * 我的关注
         */
        int FOLLOW = 0x01;
        /**
         * 我的发布
         */
        int PUBLISH = 0x02;
    }

    /**
     * 问题排序
     */
    public interface SortKey {
        /**
         * 创建时间
         */
        String CREATE_TIME = "create_time";
        /**
         * 话题热度
         */
        String HEAT = "heat";
    }

}
