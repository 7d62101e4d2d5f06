package by.dorrinix.core.network;

import by.dorrinix.abtest.util.FormatUtils;

public abstract class NetworkUrls {

    /**
     * The subdomain goes before the domain in the output, separated by a dot.
     */
    public static String buildUrl(String domain, String subdomain) {
        return FormatUtils.format(new Object[]{subdomain, domain}, 2, "https://%s.%s", "format(...)");
    }
}
