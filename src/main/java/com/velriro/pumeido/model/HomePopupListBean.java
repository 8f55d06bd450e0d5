/*
 * Holds a list of popup entries, each a plain record with accessors and no logic; the class
 * comment's sample lists the keys one entry carries. The getter returns the stored list itself, so
 * changes made through it show in the bean.
 */
package com.velriro.pumeido.model;

import java.util.List;

public class HomePopupListBean {

    /**
     * id : 22
     * type : url
     * show_path : https://www.baidu.com/
     * need_login : 0
     * type_ids : []
     */

    private List<PopupListBean> popup_list;

    public List<PopupListBean> getPopup_list() {
        return popup_list;
    }

    public void setPopup_list(List<PopupListBean> popup_list) {
        this.popup_list = popup_list;
    }

    public static class PopupListBean {
        private String id;
        private String type;
        private String show_path;
        /**
         * An int, so it reads 0 until set, the same as the sample's explicit 0.
         */
        private int need_login;
        /**
         * Elements are unchecked (List<?>) and can be read only as Object; the sample shows it
         * empty.
         */
        private List<?> type_ids;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShow_path() {
            return show_path;
        }

        public void setShow_path(String show_path) {
            this.show_path = show_path;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public List<?> getType_ids() {
            return type_ids;
        }

        public void setType_ids(List<?> type_ids) {
            this.type_ids = type_ids;
        }
    }
}
