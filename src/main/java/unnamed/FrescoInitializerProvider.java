package unnamed;

/**
 * The app's part that holds its image library's set-up ({@link FrescoInitializer}), made once as the
 * app starts.
 */
public interface FrescoInitializerProvider {

    static FrescoInitializerProvider get() {
        return ServiceLocator8.get().getSubgraph(FrescoInitializerProvider.class);
    }

    FrescoInitializer getFrescoInitializer();
}
