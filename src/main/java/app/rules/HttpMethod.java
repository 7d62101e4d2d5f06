package app.rules;

/**
 * The method of the request a two-factor or site-rules answer asks the app to repeat.
 */
public enum HttpMethod {
    GET,
    POST
}
