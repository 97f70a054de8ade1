/*
 * Static factory that obtains a view binder from SubscriptionModule, built from the effect
 * handler, user profile and navigator.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SubscriptionProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(SubscribeSheetEffectHandler subscribeSheetEffectHandler, UserProfile user, Navigator<?> navigator) {
        // The binder passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(SubscriptionModule.provideViewBinder(subscribeSheetEffectHandler, user, navigator));
    }
}
