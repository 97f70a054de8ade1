/*
 * Constant predicates: rejects and alwaysFalse return false, and isTrue and alwaysTrue return
 * true, for any argument including null.
 */
package unnamed;

public final class Flags
{
    static {
        // Triggers initialization of the registry
        final FlagRegistry instance = FlagRegistry.INSTANCE;
    }
    
    public static boolean rejects(final Object o) {
        // Delegates to alwaysFalse, so the argument is never inspected.
        return alwaysFalse(o);
    }
    
    public static boolean isTrue(final Object o) {
        return alwaysTrue(o);
    }
    
    public static boolean alwaysTrue(final Object o) {
        return true;
    }
    
    public static boolean alwaysFalse(final Object o) {
        return false;
    }
}
