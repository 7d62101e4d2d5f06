package app.di;

import by.dorrinix.ab.activity.type_review.TypeReviewPresenter;

import dagger.internal.Factory;

/**
 * Builds the presenters that take no dependency, by caseIndex: 1 the review text editor's. Every
 * call returns a new object.
 */
public final class SimplePresenterFactory implements Factory {
    public final int caseIndex;
    public final Object module;

    public SimplePresenterFactory(Object module, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 1:
                return new TypeReviewPresenter();
            default:
                throw new IllegalStateException("caseIndex " + caseIndex);
        }
    }
}
