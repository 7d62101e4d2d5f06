/*
 * Checked exception holding the details of a request to repeat: URL, HTTP method, body, try count,
 * interval and phone. Each is exposed through a getter, and its message stays null.
 */
package app.errors;

import app.rules.HttpMethod;

public final class RetryRequestException extends Exception {
    private final String body;
    private final int interval;
    private final HttpMethod method;
    private final String phone;
    private final int tries;
    private final String url;

    /**
     * The values are stored as given, with no checks; null body or phone are kept.
     */
    public RetryRequestException(String url, HttpMethod method, String body, int tries, int interval, String phone) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.tries = tries;
        this.interval = interval;
        this.phone = phone;
    }

    public final String getBody() {
        return this.body;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final HttpMethod getMethod() {
        return this.method;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final int getTries() {
        return this.tries;
    }

    public final String getUrl() {
        return this.url;
    }
}
