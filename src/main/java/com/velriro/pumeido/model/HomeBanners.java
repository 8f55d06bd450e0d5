package com.velriro.pumeido.model;

/**
 * A banner of the older homePage answer (result.banner[]). It is the same ad entry as
 * HomeBannerBeen, so it only names that type for the test tab.
 */
public class HomeBanners extends HomeBannerBeen {
}
