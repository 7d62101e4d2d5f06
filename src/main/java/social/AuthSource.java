package social;

import by.dorrinix.advert.R;

/**
 * The social networks one can sign in with: the name the backend knows each by, and the colour and
 * icon of its badge.
 */
public enum AuthSource {
    GOOGLE("google", R.color.social_google, R.drawable.ic_social_google),
    FACEBOOK("facebook", R.color.social_facebook, R.drawable.ic_social_facebook),
    VKONTAKTE("vkontakte", R.color.social_vkontakte, R.drawable.ic_social_vkontakte);

    public final String value;
    private final int colorRes;
    private final int iconRes;

    AuthSource(String value, int colorRes, int iconRes) {
        this.value = value;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
    }

    public String networkName() {
        return value;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
