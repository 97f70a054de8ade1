/*
 * Singleton factory that builds a CleanerHolder around the ReferenceCleaner looked up from the
 * component.
 */
package unnamed;

public final class ProviderCleanerHolderFactory implements Factory3
{
    public static final ProviderCleanerHolderFactory instance;
    
    static {
        instance = new ProviderCleanerHolderFactory();
    }
    
    private ProviderCleanerHolderFactory() {
    }
    
    @Override
    public final Object create(final ComponentLookup lookup) {
        return new CleanerHolder(lookup.get(ReferenceCleaner.class));
    }
}
