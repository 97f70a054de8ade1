package unnamed;

/**
 * Provides the {@link MediaHolder} looked up from the {@link GraphRegistry}.
 *
 */
public final class MediaHolderProvider {
    /**
     * Queries GraphRegistry on every call; nothing is cached here.
     */
    public static MediaHolder provideMediaHolder() {
        MediaHolder endPoint = GraphRegistry.get().component(MediaHolder.class);
        return endPoint;
    }
}
