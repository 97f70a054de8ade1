package unnamed;

/**
 * An event that the app logs (the log handlers take their own kinds of it). Sampling reads four things
 * from each event, which {@link EventStateHelper} works out: a label, whether the event is pinned (kept
 * whatever the sampling), whether it is hidden, and its default sampling state. Implementers name these
 * differently, so each is declared under every name that they override, the others handing on to it.
 */
public interface MetricEvent {

    /** The event's name, as the sampling configuration lists it; none by default. */
    default String getEventName() {
        return null;
    }

    /** Whether the event was suppressed where it was made. */
    default boolean isSuppressed() {
        return false;
    }

    /** Where the event may be seen; a hidden scope hides the event from sampling. */
    default Scope getScope() {
        return Scope.VISIBLE;
    }

    default String describe() {
        return EventStateHelper.getLabel(this);
    }

    default String getText() {
        return describe();
    }

    default String getDisplayText() {
        return describe();
    }

    /** Whether the event is pinned: its name is on the sampling blacklist. */
    default boolean isEmpty() {
        return EventStateHelper.isPinned(this);
    }

    default boolean isVisible() {
        return isEmpty();
    }

    /** Whether the event is hidden. */
    default boolean isValid() {
        return EventStateHelper.isHidden(this);
    }

    default boolean isEnabled() {
        return isValid();
    }

    /** The sampling state that applies when none is stored for the event. */
    default SamplingRate toModel() {
        return EventStateHelper.getDefaultState(this);
    }

    default SamplingRate getAction() {
        return toModel();
    }

    default SamplingRate getIcon() {
        return toModel();
    }

    enum Scope {
        VISIBLE, HIDDEN;

        public boolean isHidden() {
            return this == HIDDEN;
        }
    }
}
