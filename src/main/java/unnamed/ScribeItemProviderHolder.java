/*
 * Exposes ScribeItemFactories::create as the shared ScribeItemProvider instance named factory.
 */
package unnamed;

public interface ScribeItemProviderHolder extends ScribeItemProvider<ScribeItem> {
    public static final ScribeItemProviderHolder factory = ScribeItemFactories::create;
}
