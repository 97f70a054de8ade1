/*
 * Provides the room profile view binder that RoomProfileViewBindings builds from the factory.
 * Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewDelegateBinderFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(RoomProfileController.Factory factory) {
        return Preconditions.checkNotNull(RoomProfileViewBindings.createRoomProfileDelegate(factory));
    }
}
