/*
 * Provides the collab face-pile view binder by passing the stub binder to
 * CollabFacePileModule.bindFacePile; a null result throws.
 */
package unnamed;

import com.twitter.tweetview.core.ui.collab.CollabFacePileViewStubBinder;
import dagger.internal.Preconditions;

public final class CollabFacePileViewStubProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(CollabFacePileViewStubBinder collabFacePileViewStubBinder) {
        return Preconditions.checkNotNullFromProvides(CollabFacePileModule.bindFacePile(collabFacePileViewStubBinder));
    }
}
