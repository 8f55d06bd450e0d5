/*
 * Groups a tab string, a display_sign value, an InfoBean of sign counts, a ConfigBean of sign
 * settings and a list of Reward entries, plus str and jifen. Every nested class is static, with
 * plain accessors and no logic. The sample shows config values as text with stray spaces
 * (sign_on_off is " 1"), so a flag test must trim first: " 1".equals("1") is false, while "
 * 1".trim().equals("1") is true.
 */
package com.velriro.pumeido.model;

import java.util.List;

public class SingnInBeen {


    /**
     * tab : m
     * info : {"sign_count":"40","is_sign_yesteday":1}
     * config : {"sign_on_off":" 1","sign_integral":"","inc_type":"","sign_signcount":"0","sign_award":"1,2,3,4,5,6"}
     * display_sign : 1
     */

    private String tab;
    private String display_sign;
    private InfoBean info;
    private ConfigBean config;
    /**
     * str and jifen are not in the sample, so they stay null and 0 unless a caller sets them.
     */
    private String str;

    private int jifen;
    public int getJifen() {
		return jifen;
	}

	public void setJifen(int jifen) {
		this.jifen = jifen;
	}

	public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * SingnInBeen.Reward here and the bare Reward in the accessors name the same nested class.
     */
    private List<SingnInBeen.Reward> reward_list;

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }


    public String getDisplay_sign() {
        return display_sign;
    }

    public void setDisplay_sign(String display_sign) {
        this.display_sign = display_sign;
    }

    public List<Reward> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<Reward> reward_list) {
        this.reward_list = reward_list;
    }

    /**
     * One day's entry: day and integral are text, and is_sign is an int that reads 0 until set.
     */
    public static class Reward {
        /**
         * day : 一
         * integral : 5
         */

        private String day;
        /**
         * Parse before adding across days: joining the strings "5" and "5" gives "55", not 10.
         */
        private String integral;
        private int is_sign;

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }

    /**
     * Declared int, while the sample's info value quotes sign_count as "40", so whatever fills
     * this field must turn that text into a number.
     */
    public static class InfoBean {
        /**
         * sign_count : 40
         * is_sign_yesteday : 1
         */

        private int sign_count;
        private int is_sign_yesteday;

        public int getSign_count() {
            return sign_count;
        }

        public void setSign_count(int sign_count) {
            this.sign_count = sign_count;
        }

        public int getIs_sign_yesteday() {
            return is_sign_yesteday;
        }

        public void setIs_sign_yesteday(int is_sign_yesteday) {
            this.is_sign_yesteday = is_sign_yesteday;
        }
    }

    /**
     * Every setting is a String, numbers and flags alike, and nothing here trims or parses them.
     */
    public static class ConfigBean {
        /**
         * sign_on_off :  1
         * sign_integral :
         * inc_type :
         * sign_signcount : 0
         * sign_award : 1,2,3,4,5,6
         */

        private String sign_on_off;
        private String sign_integral;
        private String inc_type;
        private String sign_signcount;
        /**
         * One comma-separated string: "1,2,3,4,5,6".split(",") gives six parts, and an empty value
         * gives one empty part under String.split.
         */
        private String sign_award;

        public String getInc_type() {
            return inc_type;
        }

        public void setInc_type(String inc_type) {
            this.inc_type = inc_type;
        }

        public String getSign_on_off() {
            return sign_on_off;
        }

        public void setSign_on_off(String sign_on_off) {
            this.sign_on_off = sign_on_off;
        }

        public String getSign_integral() {
            return sign_integral;
        }

        public void setSign_integral(String sign_integral) {
            this.sign_integral = sign_integral;
        }

        public String getSign_signcount() {
            return sign_signcount;
        }

        public void setSign_signcount(String sign_signcount) {
            this.sign_signcount = sign_signcount;
        }

        public String getSign_award() {
            return sign_award;
        }

        public void setSign_award(String sign_award) {
            this.sign_award = sign_award;
        }
    }
}
