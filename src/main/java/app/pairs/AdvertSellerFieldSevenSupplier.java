package app.pairs;

/**
 * A sign-in result (UserEntity, EmptyUserEntity, AuthEntity): the id of the user it stands for,
 * or null when it has none.
 */
public interface AdvertSellerFieldSevenSupplier {

    String getUserId();
}
