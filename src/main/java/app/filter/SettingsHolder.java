/*
 * Mutable holder for one AdvertEntity in a public field, which is null until set.
 */
package app.filter;

import app.advert.entity.AdvertEntity;

public final class SettingsHolder {
    public AdvertEntity settings;
}
