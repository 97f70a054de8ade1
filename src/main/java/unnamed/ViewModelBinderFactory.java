package unnamed;

public final class ViewModelBinderFactory implements Provider3<ViewBinder7<?, ?>> {

    /**
     * Wraps ViewModelBinders.create in ProviderUtils3.nonNull.
     */
    public static ViewBinder7<?, ?> provide(GalleryCardView.Factory audioSpaceCardViewComponent_Factory) {
        return ProviderUtils3.nonNull(ViewModelBinders.create(audioSpaceCardViewComponent_Factory));
    }
}
