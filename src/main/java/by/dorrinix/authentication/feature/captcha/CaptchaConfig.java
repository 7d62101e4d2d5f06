/*
 * Process-wide mutable static holders for a captcha session's id, key and type.
 */
package by.dorrinix.authentication.feature.captcha;

public final class CaptchaConfig {
    public static String sessionId;
    public static String sessionKey;
    public static String sessionType;

    public static final CaptchaConfig INSTANCE = new CaptchaConfig();
}
