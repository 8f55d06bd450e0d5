/*
 * Holds the task centre answer on three levels: the page with its banner and categories, each
 * category with its tasks, and each task with its reward and progress values. HeaderBean repeats a
 * category's id, title and finished flag without the task list, so a header is filled by copying
 * those three values from a CateBean. The int flags default to 0 when a key is missing, which
 * reads as not finished or not claimed.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * Task centre (Home/api.User/userTask): a banner image path and the task categories, each with its
 * tasks and claim state.
 */
public class MyTask {

    private String banner;
    /**
     * Null, not empty, when the answer has no categories.
     */
    private List<CateBean> cate;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    /**
     * One task category. is_all_finished is 1 once every task in it is done.
     */
    public static class CateBean {

        private String id;
        private String title;
        /**
         * An int rather than a string, so an absent key leaves 0, the same as not all finished.
         */
        private int is_all_finished;
        /**
         * The tasks of this category; null when absent.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_all_finished() {
            return is_all_finished;
        }

        public void setIs_all_finished(int is_all_finished) {
            this.is_all_finished = is_all_finished;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Section header built by the screen from a category (no JSON of its own).
         */
        public static class HeaderBean {

            /**
             * Same three fields as CateBean with no link back to it, so a header copied from a
             * category does not follow later changes to that category.
             */
            private String id;
            private String title;
            private int is_all_finished;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getIs_all_finished() {
                return is_all_finished;
            }

            public void setIs_all_finished(int is_all_finished) {
                this.is_all_finished = is_all_finished;
            }
        }

        /**
         * One task. task_reward_type "1" points, "2" gold coins, "3" coupon; is_finished and is_got are
         * 0/1 flags; reward_cycle 0 = once, 1 = repeating; user_reward_set/reward_set give the progress.
         */
        public static class ListBean {

            private String reward_id;
            private String task_title;
            private String task_icon;
            private String task_reward;
            private String reward_desc;
            /**
             * A string, so the three reward kinds must be matched as text such as "2", not as the
             * int 2.
             */
            private String task_reward_type;
            /**
             * Text, not a number; a count read from it needs parsing and fails on null.
             */
            private String user_reward_times;
            /**
             * is_finished and is_got are separate ints, so a task can have is_finished 1 and
             * is_got 0, finished with its reward not yet claimed; a missing key reads as 0 for
             * either.
             */
            private int is_finished;
            /**
             * Also an int; an absent key leaves 0, which the class comment above counts as a
             * once-only task.
             */
            private int reward_cycle;
            private int is_got;
            /**
             * Both progress values are strings; e.g. user_reward_set "2" with reward_set "5" reads
             * as two of five, and showing a ratio needs both parsed, either of which may be null.
             */
            private String user_reward_set;
            private String reward_set;

            public String getReward_id() {
                return reward_id;
            }

            public void setReward_id(String reward_id) {
                this.reward_id = reward_id;
            }

            public String getTask_title() {
                return task_title;
            }

            public void setTask_title(String task_title) {
                this.task_title = task_title;
            }

            public String getTask_icon() {
                return task_icon;
            }

            public void setTask_icon(String task_icon) {
                this.task_icon = task_icon;
            }

            public String getTask_reward() {
                return task_reward;
            }

            public void setTask_reward(String task_reward) {
                this.task_reward = task_reward;
            }

            public String getReward_desc() {
                return reward_desc;
            }

            public void setReward_desc(String reward_desc) {
                this.reward_desc = reward_desc;
            }

            public String getTask_reward_type() {
                return task_reward_type;
            }

            public void setTask_reward_type(String task_reward_type) {
                this.task_reward_type = task_reward_type;
            }

            public String getUser_reward_times() {
                return user_reward_times;
            }

            public void setUser_reward_times(String user_reward_times) {
                this.user_reward_times = user_reward_times;
            }

            public int getIs_finished() {
                return is_finished;
            }

            public void setIs_finished(int is_finished) {
                this.is_finished = is_finished;
            }

            public int getReward_cycle() {
                return reward_cycle;
            }

            public void setReward_cycle(int reward_cycle) {
                this.reward_cycle = reward_cycle;
            }

            public int getIs_got() {
                return is_got;
            }

            public void setIs_got(int is_got) {
                this.is_got = is_got;
            }

            public String getUser_reward_set() {
                return user_reward_set;
            }

            public void setUser_reward_set(String user_reward_set) {
                this.user_reward_set = user_reward_set;
            }

            public String getReward_set() {
                return reward_set;
            }

            public void setReward_set(String reward_set) {
                this.reward_set = reward_set;
            }
        }
    }
}
