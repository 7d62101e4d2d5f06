/*
 * An Android Account built from a name and an account type, adding nothing.
 */
package by.dorrinix.authentication.core.account;

import android.accounts.Account;

public final class OnlinerAccount extends Account {
    public OnlinerAccount(String str, String str2) {
        super(str, str2);
    }
}
