/*
 * Describes one banner ad: its ad code, name, link, a login flag, and a target type with the ids
 * it opens. Callers read target_type to decide which field of target_type_ids to use.
 */
package com.velriro.pumeido.model;

/**
 * One banner ad, from api.Adv/index (an array of these); the goods page also builds them from
 * its images. target_type is numeric text: 1 goods, 2 promotion, 3 coupons, 4 daily tasks.
 */
public class HomeBannerBeen {

    private String ad_code;
    private String ad_name;
    private String ad_link;
    /**
     * need_login is an int flag rather than a boolean, so callers compare it with a number.
     */
    private int need_login;
    /**
     * target_type is text, not an int, so comparing it with the types 1 to 4 needs their string
     * forms, for example "1" for goods.
     */
    private String target_type;
    private TargetTypeIdsBean target_type_ids;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public TargetTypeIdsBean getTarget_type_ids() {
        return target_type_ids;
    }

    public void setTarget_type_ids(TargetTypeIdsBean target_type_ids) {
        this.target_type_ids = target_type_ids;
    }

    /**
     * The ids the banner opens.
     */
    public static class TargetTypeIdsBean {

        /**
         * Both ids are text and null until set, so read only the one that matches target_type.
         */
        private String goods_id;
        private String prom_id;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getProm_id() {
            return prom_id;
        }

        public void setProm_id(String prom_id) {
            this.prom_id = prom_id;
        }
    }
}
