package unnamed;

public final class SubscriptionProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(SubscribeSheetEffectHandler subscribeSheetEffectHandler, UserProfile user, Navigator<?> navigator) {
        // The binder passes through ProviderUtils3.checkNotNull before it is returned.
        return ProviderUtils3.checkNotNull(SubscriptionModule.provideViewBinder(subscribeSheetEffectHandler, user, navigator));
    }
}
