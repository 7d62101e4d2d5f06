package app.advert.options;

/**
 * The advert screen as its photo pager sees it: a tap on a photo opens the full-screen photos from
 * there.
 */
public interface AdvertNavigator {
}
