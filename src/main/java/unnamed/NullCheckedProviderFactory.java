/*
 * Provider that returns the shared component and refuses a null, using a lazily created singleton
 * factory.
 */
package unnamed;

public final class NullCheckedProviderFactory implements TypedProvider<SharedComponent>
{
    public static NullCheckedProviderFactory create() {
        return SingletonHolder.instance;
    }
    
    public static SharedComponent provideValue() {
        return Checks.requireNonNullMessage(SharedComponentModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public SharedComponent get() {
        return provideValue();
    }
    
    /**
     * The holder class is initialized on first access to instance, and JVM class initialization
     * makes that creation happen once.
     */
    private static final class SingletonHolder
    {
        private static final NullCheckedProviderFactory instance;
        
        static {
            instance = new NullCheckedProviderFactory();
        }
    }
}
