/*
 * Network failure built from a site-rules entity, whose message becomes the exception text.
 */
package app.errors;

import app.rules.AcceptSiteRulesEntity;

public final class SiteRulesException extends NetworkException {
    private final AcceptSiteRulesEntity siteRules;

    public SiteRulesException(AcceptSiteRulesEntity siteRules) {
        // A null siteRules throws here while reading its message field.
        super(siteRules.message);
        this.siteRules = siteRules;
    }
}
