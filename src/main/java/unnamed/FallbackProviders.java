package unnamed;

public final class FallbackProviders {
    /**
     * The fallback provider is only asked when there is no activity.
     */
    public static ScopeHolder<?> resolve(BaseFragmentActivity activity, Provider2<DefaultScopeHolder> fallbackProvider) {
        return activity == null ? fallbackProvider.get() : activity;
    }
}
