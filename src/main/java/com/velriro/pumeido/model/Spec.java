package com.velriro.pumeido.model;

import java.util.List;

/**
 * One spec type of a product (such as colour) with its values, built by the goods screens from the
 * "spec" array. typeid is the type's position.
 */
public class Spec {

    private String type;
    private int typeid;
    private List<TypeValue> type_value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public List<TypeValue> getType_value() {
        return type_value;
    }

    public void setType_value(List<TypeValue> type_value) {
        this.type_value = type_value;
    }

    /**
     * One selectable value; is_default is 1 for the preselected one, iSChecked is the pick on screen.
     */
    public static class TypeValue {

        private String item_id;
        private String item;
        private String src;
        private int is_default;
        private int typeid;
        private boolean iSChecked;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public boolean isiSChecked() {
            return iSChecked;
        }

        public void setiSChecked(boolean iSChecked) {
            this.iSChecked = iSChecked;
        }
    }
}
