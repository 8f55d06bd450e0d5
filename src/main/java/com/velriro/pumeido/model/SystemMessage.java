/*
 * Holds one page of messages parsed from the server's JSON, with field names matching the JSON
 * keys. The outer object only wraps a list of ListBean entries. Every value, including both times,
 * is kept as a string with no conversion or checking.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * A page of messages (Home/api.Message/messageList).
 */
public class SystemMessage {

    /**
     * Null until setList is called, and getList hands back this same list rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One message; finish_time is empty when it does not expire, message_url opens the details.
     */
    public static class ListBean {

        private String title;
        private String desc;
        /**
         * publish_time and finish_time are stored exactly as received; any date parsing or
         * formatting is left to the code that shows them.
         */
        private String publish_time;
        private String finish_time;
        private String cover_pic;
        private String message_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }

        public String getMessage_url() {
            return message_url;
        }

        public void setMessage_url(String message_url) {
            this.message_url = message_url;
        }
    }
}
