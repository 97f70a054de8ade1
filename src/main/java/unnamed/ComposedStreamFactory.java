package unnamed;

/**
 * Binding factory; ComposedStreamModule's result passes through ProvisionChecks.checkProvided.
 */
public final class ComposedStreamFactory implements BindingFactory<ItemHost> {
    public static ItemHost provide(final ContentDecorator contentViewDecorator, final JoinCommunityComposable joinCommunityComposable) {
        return ProvisionChecks.checkProvided(ComposedStreamModule.provideItemHost(contentViewDecorator, joinCommunityComposable));
    }
}
