package by.dorrinix.abtest.util;

public abstract class YoutubeUrlPatterns {

    /**
     * Scheme and www are optional; anything may follow the host path.
     */
    public static final kotlin.text.Regex YOUTUBE_URL_PATTERN = new kotlin.text.Regex(
            "^(http(s)?:\\/\\/)?(w{3}\\.)?(youtu.be\\/|youtube.com\\/watch\\?v=).*"
    );
}
