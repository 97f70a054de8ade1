/*
 * Supplies the composer mapper that ComposerFactoryModule builds from the activity, mappers,
 * dialog handler and session, rejecting a null result through Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComposerFactoryProvider implements Provider3<Mapper2<ViewBinder5, ComposerResult>> {

    public static Mapper2<ViewBinder5, ComposerResult> create(androidx.fragment.app.FragmentActivity activity, Mapper2<ViewBinder5, ComposerRequest> composerMapper, DialogHandler dialogHandler, Mapper2<DialogLayoutListener, DialogOutcome> dialogMapper, Session session) {
        return Preconditions.checkNotNull(ComposerFactoryModule.provideComposerFactory(activity, composerMapper, dialogHandler, dialogMapper, session));
    }
}
