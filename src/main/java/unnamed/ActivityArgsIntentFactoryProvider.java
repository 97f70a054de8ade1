package unnamed;

public final class ActivityArgsIntentFactoryProvider
{
    static {
        // Loads the companion instance when this class is initialized
        final ActivityArgsIntentFactory.Companion companion = ActivityArgsIntentFactory.Companion;
    }
    
    /**
     * Returns the companion's instance; the static block has already loaded the companion.
     */
    public static ActivityArgsIntentFactory getFactory() {
        return ActivityArgsIntentFactory.Companion.getInstance();
    }
}
