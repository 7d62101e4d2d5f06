/*
 * Wraps one BaseApplication reference, fixed at construction, in a final field.
 */
package by.dorrinix.advert;

public final class AccountModelHolder {
    public final BaseApplication accountModel;

    public AccountModelHolder(BaseApplication accountModel) {
        this.accountModel = accountModel;
    }
}
