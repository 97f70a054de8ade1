package unnamed;

import dagger.internal.Preconditions;

public final class ComposerProvider2 implements Provider3<Composer> {

    /**
     * The factory result goes through Preconditions.checkNotNull before it is returned.
     */
    public static Composer create(ContentViewDecorator2 decorator, ContentViewWrapper wrapper,
            ContentViewDecorator contentDecorator, CommunitiesSearchScreen screen) {
        return Preconditions.checkNotNull(ComposerFactory.create(decorator, wrapper, contentDecorator, screen));
    }
}
