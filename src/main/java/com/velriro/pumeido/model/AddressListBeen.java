/*
 * Holds the user's addresses as plain data with getters and setters and no logic of its own. The
 * outer object keeps two separate lists, and each address carries its labels as AddressTabs;
 * OutRangeListBean reuses AddressTabs, so a change to that class affects both lists. Nothing is
 * validated or copied: setters store the given reference and getters hand it back, so a caller
 * that changes a returned list changes this object's state.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Shipping addresses of the user, from api.User/address_list_new: list holds the addresses the order
 * can be sent to, out_range_list those outside the delivery range.
 */
public class AddressListBeen {

    /**
     * Null until set; callers that iterate it must check for null, since no empty list is made
     * here.
     */
    private List<AddressList> list;
    /**
     * Separate from list; an address stays in whichever list it was set in, and nothing here moves
     * it between the two.
     */
    private List<OutRangeListBean> out_range_list;

    public List<AddressList> getList() {
        return list;
    }

    public void setList(List<AddressList> list) {
        // No copy is made, so this object and the caller share the list.
        this.list = list;
    }

    public List<OutRangeListBean> getOut_range_list() {
        return out_range_list;
    }

    public void setOut_range_list(List<OutRangeListBean> out_range_list) {
        this.out_range_list = out_range_list;
    }

    /**
     * One address (also the whole result of api.User/address_info). is_default is the string "1" for
     * the default address.
     */
    public static class AddressList {

        /**
         * Kept as a string, so ids are compared with equals, not ==.
         */
        private String address_id;
        private String consignee;
        private String mobile;
        /**
         * province, city and district are stored apart from province_name, city_name and
         * district_name; each field is set on its own and nothing here keeps the two groups in
         * step.
         */
        private String province;
        private String city;
        private String district;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        /**
         * Compare as "1".equals(is_default), so that a null value reads as not default instead of
         * throwing.
         */
        private String is_default;
        /**
         * Null until set; the same AddressTabs type is used by OutRangeListBean.tabs.
         */
        private List<AddressTabs> tabs;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public List<AddressTabs> getTabs() {
            return tabs;
        }

        public void setTabs(List<AddressTabs> tabs) {
            this.tabs = tabs;
        }

        /**
         * One label of an address; is_selected is 1 when the address carries it.
         */
        public static class AddressTabs {

            private String tab_id;
            private String name;
            /**
             * An int, so it is 0 when the key is absent or never set, which reads as not selected;
             * values other than 0 and 1 are kept as given.
             */
            private int is_selected;

            public String getTab_id() {
                return tab_id;
            }

            public void setTab_id(String tab_id) {
                this.tab_id = tab_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIs_selected() {
                return is_selected;
            }

            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }
        }
    }

    /**
     * An address outside the delivery range, shown greyed out; same keys as AddressList.
     */
    public static class OutRangeListBean {

        /**
         * Unlike AddressList, it has no province, city or district fields, only the *_name ones;
         * copying one into an AddressList leaves those three null.
         */
        private String address_id;
        private String consignee;
        private String mobile;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        /**
         * Same "1" rule as AddressList.is_default; compared with "1".equals, a null value reads as
         * not default.
         */
        private String is_default;
        /**
         * Typed as AddressList.AddressTabs, so label code written for AddressList works on these
         * labels unchanged.
         */
        private List<AddressList.AddressTabs> tabs;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public List<AddressList.AddressTabs> getTabs() {
            return tabs;
        }

        /**
         * Stores the given list as is; later changes to that list show through getTabs.
         */
        public void setTabs(List<AddressList.AddressTabs> tabs) {
            this.tabs = tabs;
        }
    }
}
