package unnamed;

public final class ComponentFactory13 {
    public static ComponentBinding<?> create(BaseFragmentActivity activity, Provider2<ActivityComponent> fallbackProvider) {
        // Delegates entirely to FallbackProviders.resolve with the activity and the fallback
        // provider.
        return FallbackProviders.resolve(activity, fallbackProvider);
    }
}
