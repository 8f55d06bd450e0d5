/*
 * Holds the FAQ reply as a two-level tree: an outer list of categories, each with its name and a
 * list of question entries. All fields are plain mutable values with no checks, and lists stay
 * null until set.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Frequently asked questions by category, from api.Message/messageList with type 3.
 */
public class CommonProblem {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One category and its questions.
     */
    public static class ListBean {

        private String cate_name;
        /**
         * The questions of this category in reply order. This may be null when a category arrives
         * without the array, so code iterating both levels needs a null check at each.
         */
        private List<MessageListBean> message_list;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public List<MessageListBean> getMessage_list() {
            return message_list;
        }

        public void setMessage_list(List<MessageListBean> message_list) {
            this.message_list = message_list;
        }

        /**
         * One question; only its title is shown.
         */
        public static class MessageListBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
