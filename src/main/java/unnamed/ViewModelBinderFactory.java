/*
 * Static provider for a view binder built from the gallery card view factory. A null result throws
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelBinderFactory implements Provider3<ViewBinder7<?, ?>> {

    /**
     * Wraps ViewModelBinders.create in Preconditions.checkNotNull.
     */
    public static ViewBinder7<?, ?> provide(GalleryCardView.Factory audioSpaceCardViewComponent_Factory) {
        return Preconditions.checkNotNull(ViewModelBinders.create(audioSpaceCardViewComponent_Factory));
    }
}
