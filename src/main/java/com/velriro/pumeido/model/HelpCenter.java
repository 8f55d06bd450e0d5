/*
 * Holds one group of help categories, each with an id, name and icon as text, behind plain getters
 * and setters.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * A group of help categories, from api.Article/articleCateList (an array of these).
 */
public class HelpCenter {

    /**
     * The list is null until set, so a group without categories needs a guard before the list is
     * iterated.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One help category.
     */
    public static class ListBean {

        /**
         * The category id is text, so converting it to a number is left to the caller.
         */
        private String cate_id;
        private String cate_name;
        private String cate_icon;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getCate_icon() {
            return cate_icon;
        }

        public void setCate_icon(String cate_icon) {
            this.cate_icon = cate_icon;
        }
    }
}
