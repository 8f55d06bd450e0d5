/*
 * Holds the task notice list, where each entry has two int flags and the finished task's title.
 * The caller picks which notice to show by scanning the list in order.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Task notices from api.User/checkNote; the first one with is_note 1 and type 1 is shown.
 */
public class GxnBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One notice and the task it is about.
     */
    public static class ListBean {

        /**
         * Both flags are ints that stay 0 until set, so an entry missing them never passes the
         * is_note 1 and type 1 test.
         */
        private int is_note;
        private int type;
        /**
         * The task record is null until set, so check it before reading the title.
         */
        private NoteDataBean note_data;

        public int getIs_note() {
            return is_note;
        }

        public void setIs_note(int is_note) {
            this.is_note = is_note;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public NoteDataBean getNote_data() {
            return note_data;
        }

        public void setNote_data(NoteDataBean note_data) {
            this.note_data = note_data;
        }

        /**
         * The finished task.
         */
        public static class NoteDataBean {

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
