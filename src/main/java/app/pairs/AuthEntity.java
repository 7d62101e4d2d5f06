/*
 * Immutable record of an auth token, social user and auth source, read through getters. Its
 * getUserId returns null; OnlinerAuthEntity extends it and derives an id from its own user.
 */
package app.pairs;

import by.dorrinix.authentication.core.entity.SocialUser;

import social.AuthSource;

public class AuthEntity implements AdvertSellerFieldSevenSupplier {

    public final String token;

    public final SocialUser socialUser;

    public final AuthSource source;

    public AuthEntity(String token, SocialUser socialUser, AuthSource source) {
        this.token = token;
        this.socialUser = socialUser;
        this.source = source;
    }

    @Override
    public String getUserId() {
        return null;
    }

    public String getToken() {
        return this.token;
    }

    public AuthSource getSource() {
        return this.source;
    }

    public SocialUser getSocialUser() {
        return this.socialUser;
    }
}
