/*
 * Immutable analytics event that records whether the site rules were accepted. Equality and
 * hashing depend only on that one flag, so two events with the same flag are interchangeable.
 */
package by.dorrinix.authentication.feature.site_rules;

public final class SiteRulesAcceptedEvent {
    public final boolean accepted;

    public SiteRulesAcceptedEvent(boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SiteRulesAcceptedEvent)) {
            return false;
        }
        SiteRulesAcceptedEvent other = (SiteRulesAcceptedEvent) o;
        return accepted == other.accepted;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the hash
        // matches that of the boxed flag.
        return accepted ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SiteRulesAcceptedEvent(accept=" + accepted + ")";
    }
}
