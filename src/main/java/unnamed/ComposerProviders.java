/*
 * Static pass-throughs that get a composer and a back request handler from
 * TimelineComponentFactory and add no logic of their own.
 */
package unnamed;

public final class ComposerProviders {
    public static Composer createComposer(CompletableAction factory) {
        Composer composer = TimelineComponentFactory.createComposer(factory);
        return composer;
    }

    public static BackRequestHandler createBackRequestHandler() {
        BackRequestHandler handler = TimelineComponentFactory.createBackRequestHandler();
        return handler;
    }
}
