/*
 * Predicate that matches an OkHttp cookie only when its name is exactly onl_session.
 */
package app.cookies

import okhttp3.Cookie

val SessionCookieSelector: (it: Cookie) -> Boolean = { it.name == "onl_session" }
