package unnamed;

import com.twitter.graphql.GraphQlOperationRegistry;

public final class GraphQlRegistrarProvider implements Provider3<GraphQlOperationRegistry.Registrar> {

    /**
     * Static factory that returns GraphQlRegistrarModule's registrar through
     * ProviderUtils3.checkNotNull.
     */
    public static GraphQlOperationRegistry.Registrar provideRegistrar() {
        return ProviderUtils3.checkNotNull(GraphQlRegistrarModule.provideRegistrar());
    }
}
