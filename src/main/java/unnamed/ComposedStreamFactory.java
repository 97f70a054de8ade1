/*
 * Static provider that combines the content decorator and join-community composable into an
 * ItemHost through ComposedStreamModule, rejecting a null module result.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Binding factory; ComposedStreamModule's result passes through Preconditions.checkNotNullFromProvides.
 */
public final class ComposedStreamFactory implements BindingFactory<ItemHost> {
    public static ItemHost provide(final ContentDecorator contentViewDecorator, final JoinCommunityComposable joinCommunityComposable) {
        return Preconditions.checkNotNullFromProvides(ComposedStreamModule.provideItemHost(contentViewDecorator, joinCommunityComposable));
    }
}
