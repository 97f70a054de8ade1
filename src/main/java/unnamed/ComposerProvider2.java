package unnamed;

public final class ComposerProvider2 implements Provider3<Composer> {

    /**
     * The factory result goes through ProvisionChecks.checkNotNull before it is returned.
     */
    public static Composer create(ContentViewDecorator2 decorator, ContentViewWrapper wrapper,
            ContentViewDecorator contentDecorator, CommunitiesSearchScreen screen) {
        return ProvisionChecks.checkNotNull(ComposerFactory.create(decorator, wrapper, contentDecorator, screen));
    }
}
