/*
 * Singleton predicate that passes timeline items TimelineItemFilters.INSTANCE reports as
 * supported; apply casts its argument to TimelineItem6 first.
 */
package unnamed;

public final class EventFilter3 implements Predicate2
{
    public static final EventFilter3 INSTANCE;
    
    private EventFilter3() {
    }
    
    @Override
    public Predicate2 negate() {
        return PredicateDefaults.negate(this);
    }
    
    @Override
    public final boolean apply(final Object o) {
        return TimelineItemFilters.INSTANCE.isSupported((TimelineItem6)o);
    }
    
    static {
        INSTANCE = new EventFilter3();
    }
}
