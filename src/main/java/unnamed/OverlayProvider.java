/*
 * Supplies the RequestInbox that RequestInboxModule builds from the given IntentArgs2, throwing if
 * the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class OverlayProvider implements Provider3<RequestInbox> {
    public static RequestInbox provide(IntentArgs2 intentArgs2) {
        return Preconditions.checkNotNull(RequestInboxModule.provideRequestInbox(intentArgs2));
    }
}
