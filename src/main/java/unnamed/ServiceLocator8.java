package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app-wide lookup of object subgraphs and services by the interface they serve. Whoever builds
 * a subgraph registers it here under its interface; callers look it up on every access.
 */
public final class ServiceLocator8 {

    private static final ServiceLocator8 INSTANCE = new ServiceLocator8();

    private final Map<Class<?>, Object> entries = new ConcurrentHashMap<>();
    private volatile AppGraphWrapper appGraph;

    private ServiceLocator8() {
    }

    public static ServiceLocator8 get() {
        return INSTANCE;
    }

    public static ServiceLocator8 getInstance() {
        return INSTANCE;
    }

    public static ServiceLocator8 instance() {
        return INSTANCE;
    }

    public static ServiceLocator8 current() {
        return INSTANCE;
    }

    public static ServiceLocator8 a() {
        return INSTANCE;
    }

    /** Sets the app graph, which serves each interface that nothing is registered for. */
    public static void set(AppGraphWrapper graph) {
        INSTANCE.appGraph = graph;
    }

    /** Registers implementation as what serves type. */
    public <T> void register(Class<T> type, T implementation) {
        entries.put(type, implementation);
    }

    /** Whether anything is registered for type. */
    public boolean has(Class<?> type) {
        return entries.containsKey(type);
    }

    /** The registered implementation of type; throws when none is registered. */
    public <T> T getSubgraph(Class<T> type) {
        Object implementation = entries.get(type);
        if (implementation == null && appGraph != null && type.isInterface()) {
            return appGraph.getSubgraph(type);
        }
        if (implementation == null) {
            throw new IllegalStateException("Nothing is registered for " + type.getName());
        }
        return type.cast(implementation);
    }

    public <T> T get(Class<T> type) {
        return getSubgraph(type);
    }

    public <T> T resolve(Class<T> type) {
        return getSubgraph(type);
    }

    public <T> T lookup(Class<T> type) {
        return getSubgraph(type);
    }

    public <T> T getService(Class<T> type) {
        return getSubgraph(type);
    }

    public <T> T getComponent(Class<T> type) {
        return getSubgraph(type);
    }

    public <T> T getHost(Class<T> type) {
        return getSubgraph(type);
    }

    public <T> T C(Class<T> type) {
        return getSubgraph(type);
    }
}
