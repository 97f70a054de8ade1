package unnamed;

/**
 * The base of the timeline fragments (profile, search, communities, explore, ...), which the
 * timeline view graphs hand out as their view subgraph: each timeline subclass builds it from the
 * timeline's {@link TimelineDependencies}, identifier and arguments and the helpers that show,
 * track and log its items.
 */
public abstract class BaseProfileFragment {

    /** The timeline's items, made when first asked for. */
    public abstract Lazy<TimelineItem6> getTimelineItems();
}
