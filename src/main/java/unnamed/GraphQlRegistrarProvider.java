/*
 * Exposes the GraphQL operation registrar from GraphQlRegistrarModule as a static, no-argument
 * factory; a null registrar throws NullPointerException.
 */
package unnamed;

import com.twitter.graphql.GraphQlOperationRegistry;
import dagger.internal.Preconditions;

public final class GraphQlRegistrarProvider implements Provider3<GraphQlOperationRegistry.Registrar> {

    /**
     * Static factory that returns GraphQlRegistrarModule's registrar through
     * Preconditions.checkNotNull.
     */
    public static GraphQlOperationRegistry.Registrar provideRegistrar() {
        return Preconditions.checkNotNull(GraphQlRegistrarModule.provideRegistrar());
    }
}
