/*
 * Gives static access to four lookups on the shared holder locator. Each call passes
 * ClassReferences.of(ServiceLocatorHolder.class) as its first argument, followed by the caller's
 * argument where one is given, and returns whatever the locator returns.
 */
package unnamed;

/**
 * Static accessors that delegate to the {@link ServiceLocatorHolder} locator.
 */
public final class ServiceLocator3 {


    public static PageConfig getPageConfig(UserFollowedTopicsQueryProvider provider) {
        return ServiceLocatorHolder.locator.get(ClassReferences.of(ServiceLocatorHolder.class), provider);
    }

    public static PageConfigCache<Long, CachedPage> getPageConfigCache(
        StoragePolicy policy) {
        // The storage policy chosen by the caller selects which page cache the locator returns.
        return ServiceLocatorHolder.locator.getCache(ClassReferences.of(ServiceLocatorHolder.class), policy);
    }
    
    public static StoragePolicy getStoragePolicy() {
        // Takes no argument, unlike the other three lookups.
        return ServiceLocatorHolder.locator.getSettings(ClassReferences.of(ServiceLocatorHolder.class));
    }
    
    public static ProfileOwnerArgs getProfileOwnerArgs(IntentArgs2 args) {
        return ServiceLocatorHolder.locator.getUser(ClassReferences.of(ServiceLocatorHolder.class), args);
    }
}
