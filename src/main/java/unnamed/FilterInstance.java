/*
 * Singleton predicate whose test and negation both delegate to ViewHelper; use INSTANCE, since the
 * constructor is private.
 */
package unnamed;

public final class FilterInstance implements Predicate2
{
    public static final FilterInstance INSTANCE;
    
    private FilterInstance() {
    }
    
    @Override
    public Predicate2 negate() {
        return ViewHelper.negate(this);
    }
    
    @Override
    public final boolean apply(final Object o) {
        return ViewHelper.test(o);
    }
    
    static {
        INSTANCE = new FilterInstance();
    }
}
