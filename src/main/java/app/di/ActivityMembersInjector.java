/*
 * Sets the debugMenuInjector field on an activity from the component's generationSecondProvider,
 * choosing between two activity types by kind: the one-argument constructor gives kind 0 and the
 * two-argument one gives kind 1.
 */
package app.di;

import by.dorrinix.ab.activity.comment.moderation.CommentAtModerationActivity;
import by.dorrinix.ab.activity.rating_details.RatingDetailsActivity;
import inject.Injector;
import debug.DebugMenuInjector;

public final class ActivityMembersInjector implements Injector {
    // 0 injects CommentAtModerationActivity, anything else RatingDetailsActivity.
    public int kind;
    public final AppComponent component;

    public ActivityMembersInjector(AppComponent component) {
        this(component, 0, 0);
    }
    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException when the instance is not of the type this kind
        // expects, before any field is set.
        switch (kind) {
            case 0:
                ((CommentAtModerationActivity)(instance)).debugMenuInjector = ((DebugMenuInjector)(component.generationSecondProvider.get()));
                return;
            // Any kind but 0 lands here, including values written to the public field after
            // construction.
            default:
                ((RatingDetailsActivity)(instance)).debugMenuInjector = ((DebugMenuInjector)(component.generationSecondProvider.get()));
                return;
        }
    }

    // The int argument only selects this overload.
    public ActivityMembersInjector(AppComponent component, int overload) {
        this(component, 1, 0);
    }

    public ActivityMembersInjector(AppComponent component, int kind, int overload) {
        this.kind = kind;
        this.component = component;
    }
}
