package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of object graphs: the app-wide ones (kept by {@link ServiceLocator8}, looked up by the
 * interface they serve) and each user's own, looked up by the user and the interface. Whoever builds a
 * graph registers it; callers look it up on every access.
 */
public final class GraphRegistry {

    private static final GraphRegistry INSTANCE = new GraphRegistry();

    private final Map<UserIdentifier, Map<Class<?>, Object>> userGraphs = new ConcurrentHashMap<>();

    private GraphRegistry() {
    }

    public static GraphRegistry get() {
        return INSTANCE;
    }

    public static GraphRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Called once the app graph is set. The registry needs no set-up of its own: the app-wide graphs are
     * in {@link ServiceLocator8} and each user's graphs are registered as they are built.
     */
    public void initialize() {
    }

    /** Registers graph as what serves type for user. */
    public <T> void register(UserIdentifier user, Class<T> type, T graph) {
        userGraphs.computeIfAbsent(user, u -> new ConcurrentHashMap<>()).put(type, graph);
    }

    /** The app-wide graph that serves type. */
    public <T> T get(Class<T> type) {
        return ServiceLocator8.get().getSubgraph(type);
    }

    public <T> T getGraph(Class<T> type) {
        return get(type);
    }

    public <T> T component(Class<T> type) {
        return get(type);
    }

    /** Whether a graph serving type is registered for user. */
    public boolean hasComponent(UserIdentifier user, Class<?> type) {
        Map<Class<?>, Object> graphs = userGraphs.get(user);
        return graphs != null && graphs.containsKey(type);
    }

    /** The graph that serves type for user; throws when none is registered. */
    public <T> T get(UserIdentifier user, Class<T> type) {
        Map<Class<?>, Object> graphs = userGraphs.get(user);
        Object graph = graphs == null ? null : graphs.get(type);
        if (graph == null) {
            throw new IllegalStateException("No " + type.getName() + " is registered for user " + user);
        }
        return type.cast(graph);
    }

    public <T> T getGraph(UserIdentifier user, Class<T> type) {
        return get(user, type);
    }

    public <T> T getComponent(UserIdentifier user, Class<T> type) {
        return get(user, type);
    }
}
