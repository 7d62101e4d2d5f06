/*
 * AuthEntity variant that also carries an onlinerUser and reports that user's numeric id, as text,
 * from getUserId. The token, social user and source go to the superclass and are also kept in this
 * class's own fields. Those fields hold the same references, and this class's getters return them.
 */
package app.pairs;

import by.dorrinix.authentication.core.entity.OnlinerUser;
import by.dorrinix.authentication.core.entity.SocialUser;

import social.AuthSource;

public final class OnlinerAuthEntity extends AuthEntity {

    public final String token;

    public final OnlinerUser onlinerUser;

    public final SocialUser socialUser;

    public final AuthSource source;

    public OnlinerAuthEntity(String token, OnlinerUser onlinerUser, SocialUser socialUser, AuthSource source) {
        super(token, socialUser, source);
        this.token = token;
        this.onlinerUser = onlinerUser;
        this.socialUser = socialUser;
        this.source = source;
    }

    @Override
    public final String getUserId() {
        Long userId;
        String userIdText;
        OnlinerUser onlinerUser = this.onlinerUser;
        // Returns null when either the user or its id is missing; otherwise an id of 42 becomes
        // the text "42".
        if (onlinerUser == null || (userId = onlinerUser.getId()) == null) {
            return null;
        }
        userIdText = userId.toString();
        return userIdText;
    }

    @Override
    public final String getToken() {
        return this.token;
    }

    @Override
    public final AuthSource getSource() {
        return this.source;
    }

    @Override
    public final SocialUser getSocialUser() {
        return this.socialUser;
    }
}
