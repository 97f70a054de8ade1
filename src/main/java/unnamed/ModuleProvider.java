/*
 * Static factory passing the session factory and file-name supplier to SessionHolders.create,
 * rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModuleProvider implements InstanceFactory<SessionHolder> {
    public static SessionHolder provide(SessionFactory sessionFactory, StringSupplier fileNameProvider) {
        return Preconditions.checkNotNull(SessionHolders.create(sessionFactory, fileNameProvider));
    }
}
