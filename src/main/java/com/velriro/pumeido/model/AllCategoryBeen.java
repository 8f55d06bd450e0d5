/*
 * Holds a three-level category tree as plain nested data: the outer list of GoodsCategoryTree,
 * each with a list of Tmenu, each with a list of SubMenu. Any of these lists can be null when
 * unset, so code that walks the tree must check each level before iterating.
 */
package com.velriro.pumeido.model;

import java.util.List;

/**
 * The category tree of the shop, from api.Goods/all_category: top categories, each with its second-
 * level menus and their third-level entries.
 */
public class AllCategoryBeen {

    /**
     * Null until set; no empty list is made here.
     */
    private List<GoodsCategoryTree> goods_category_tree;

    public List<GoodsCategoryTree> getGoods_category_tree() {
        return goods_category_tree;
    }

    public void setGoods_category_tree(List<GoodsCategoryTree> goods_category_tree) {
        this.goods_category_tree = goods_category_tree;
    }

    /**
     * A top category: its name, banner image and second-level menus.
     */
    public static class GoodsCategoryTree {

        /**
         * The key name mobile_name appears on both GoodsCategoryTree and Tmenu; each class holds
         * its own value.
         */
        private String mobile_name;
        private String image;
        /**
         * Tmenu has no image field, so images exist only at the top level and on SubMenu.
         */
        private List<Tmenu> tmenu;

        public String getMobile_name() {
            return mobile_name;
        }

        public void setMobile_name(String mobile_name) {
            this.mobile_name = mobile_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<Tmenu> getTmenu() {
            return tmenu;
        }

        public void setTmenu(List<Tmenu> tmenu) {
            this.tmenu = tmenu;
        }

        /**
         * A second-level menu with its entries.
         */
        public static class Tmenu {

            private String mobile_name;
            /**
             * Null until set, so a menu may have no entries at all.
             */
            private List<SubMenu> sub_menu;

            public String getMobile_name() {
                return mobile_name;
            }

            public void setMobile_name(String mobile_name) {
                this.mobile_name = mobile_name;
            }

            public List<SubMenu> getSub_menu() {
                return sub_menu;
            }

            public void setSub_menu(List<SubMenu> sub_menu) {
                this.sub_menu = sub_menu;
            }

            /**
             * A third-level category: the id opens the goods list of that category.
             */
            public static class SubMenu {

                /**
                 * The id is a string, so pass it on as given rather than parsing it; a null or
                 * empty id is not checked here.
                 */
                private String id;
                private String name;
                /**
                 * Stored as given; nothing here turns it into a full address.
                 */
                private String image;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }
}
