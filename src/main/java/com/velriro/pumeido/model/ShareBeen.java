/*
 * Eleven text fields with plain accessors and no checks or defaults. Each getter returns null for
 * a field that was never set, so a screen that skips a setter passes null on to whatever reads the
 * share.
 */
package com.velriro.pumeido.model;

/**
 * What a share sheet shows and sends. url, title, content and image come from Home/api.Share/linkShare;
 * the screens fill in the picture, prices, QR image, text and member number before showing it.
 */
public class ShareBeen {

    private String url;
    private String title;
    private String content;
    /**
     * image and picture are two separate fields. image belongs to the server's share data, while
     * picture is filled in by a screen, so neither one replaces the other.
     */
    private String image;
    private String picture;
    /**
     * The prices are text, so a value such as "99.00" keeps its formatting. price and
     * original_price are stored independently, and nothing here checks one against the other.
     */
    private String price;
    private String original_price;
    /**
     * Points are text in this class, unlike the int counts used in other models, so parse them
     * before comparing.
     */
    private String integral;
    /**
     * This field only holds the QR image value; nothing here generates it from url.
     */
    private String qr_image;
    private String words_content;
    /**
     * The member number is text, so any leading zeros are kept as given.
     */
    private String member_number;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getQr_image() {
        return qr_image;
    }

    public void setQr_image(String qr_image) {
        this.qr_image = qr_image;
    }

    public String getWords_content() {
        return words_content;
    }

    public void setWords_content(String words_content) {
        this.words_content = words_content;
    }

    public String getMember_number() {
        return member_number;
    }

    public void setMember_number(String member_number) {
        this.member_number = member_number;
    }
}
