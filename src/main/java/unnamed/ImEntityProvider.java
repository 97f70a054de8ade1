package unnamed;

public final class ImEntityProvider implements Provider3<ImEntity> {

    /**
     * Builds the entity from the fragment and the dismiss controller, then passes it through
     * checkNotNull.
     */
    public static ImEntity provide(BaseFragment fragment, InlineDismissController inlineDismissController) {
        return ProviderUtils3.checkNotNull(ViewModule.provideImEntity(fragment, inlineDismissController));
    }

}
