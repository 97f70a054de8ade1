package unnamed;

/**
 * Holds no state; every call asks the current registry again.
 */
public final class ComponentLookup2
{
    /**
     * Performs the registry lookup for {@link IdSetHolder}
     * instances.
     *
     * @return The graph instance stored in the current registry, if any.
     */
    public static IdSetHolder lookup()
    {
        return GraphRegistry.getInstance().getGraph(IdSetHolder.class);
    }
}
