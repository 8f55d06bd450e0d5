package com.velriro.pumeido.model;

import java.util.List;

/**
 * The banks (and Alipay) a payout account can be opened at, from api.User/bankList.
 */
public class BankList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One bank: its id, its code (one containing "Alipay" needs no region or branch), name and icon
     * address.
     */
    public static class ListBean {

        private String id;
        private String code;
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
