/*
 * Static access to the MediaCacheComponent resolved through its Companion resolver.
 */
package unnamed;

public final class SettingsAccessor {

    static {
        MediaCacheComponent.Resolver resolver = MediaCacheComponent.Companion;
    }

    public static MediaCacheComponent getDefaultInstance() {
        return MediaCacheComponent.Companion.resolve();
    }

}
