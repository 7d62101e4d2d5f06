/*
 * Creates a new object on each get call, chosen by the fixed kind: 0 returns an AccountModel and
 * any other kind a TypeReviewPresenter. The owner is only cast and null-checked, so it must be a
 * DictionarySelector for kind 0 and a GenerationIntents otherwise.
 */
package app.di;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.ab.activity.type_review.TypeReviewPresenter;

public final class SwitchProvider implements dagger.internal.Factory {
    public final int kind;
    public final Object owner;

    public SwitchProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                ((DictionarySelector) obj).getClass();
                return new AccountModel();
            default:
                ((GenerationIntents) obj).getClass();
                return new TypeReviewPresenter();
        }
    }
}
