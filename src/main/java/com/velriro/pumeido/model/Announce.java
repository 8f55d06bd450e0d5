package com.velriro.pumeido.model;

import java.util.List;

/**
 * Shop notices shown in the home page marquee, from api.Message/announce.
 */
public class Announce {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One notice; only its title is shown.
     */
    public static class ListBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
