package by.dorrinix.abtest.util;

public abstract class YoutubeUrlPatterns {

    /**
     * Scheme and www are optional; anything may follow the host path.
     */
    public static final kotlin.text.i_2 YOUTUBE_URL_PATTERN = new kotlin.text.i_2(
            "^(http(s)?:\\/\\/)?(w{3}\\.)?(youtu.be\\/|youtube.com\\/watch\\?v=).*"
    );
}
