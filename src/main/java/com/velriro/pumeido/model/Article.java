package com.velriro.pumeido.model;

import java.util.List;

/**
 * Help articles of a category or matching a keyword, from api.Article/articleListNew.
 */
public class Article {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One article: its title, and the address of the page that shows it.
     */
    public static class ListBean {

        private String title;
        private String article_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArticle_url() {
            return article_url;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }
    }
}
