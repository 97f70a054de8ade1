package unnamed;

import android.content.Context;

public class ContextServiceFactory {

    /**
     * An extension interface for {@link KeyValuePair} that allows a String name/value pair created
     * based on an {@link Context} to be published as a service.
     */
    public interface NameResolver<T> {
        String resolve(T context);
    }

    /**
     * Returns a {@link ServiceBlueprint} that publishes the given {@link KeyValuePair} as a service.
     */
    public static ServiceBlueprint<?> create(String key, String value) {
        // The value is fixed here; this blueprint declares no dependency.
        return ServiceBlueprint.of(KeyValuePair.of(key, value), KeyValuePair.class);
    }

    /**
     * Creates a blueprint to provide a single {@link KeyValuePair} as a service, using a resolver to
     * resolve an {@link Context} dependency into a String value. This allows context-dependent String
     * values to be published as services.
     */
    public static ServiceBlueprint<?> createWithResolver(String key, NameResolver<Context> resolver) {
        // Context is declared as a required dependency. The resolver runs inside the factory, not
        // when the blueprint is created.
        return ServiceBlueprint
                .builder(KeyValuePair.class)
                .add(ServiceDependency.required(Context.class))
                .factory(deps -> buildService(key, resolver, deps))
                .build();
    }

    private static KeyValuePair buildService(
            String key, NameResolver<Context> resolver, ServiceContainer deps) {
        // The cast relies on the container holding a Context under Context.class.
        return KeyValuePair.of(key, resolver.resolve((Context) deps.get(Context.class)));
    }
}
