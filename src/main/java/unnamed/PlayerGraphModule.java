/*
 * Builds the player content config and a player component from it; the controller wrapper wraps
 * that component before it is returned.
 */
package unnamed;

public final class PlayerGraphModule {

    public static ContentViewProvider providePlayerConfig() {
        return PlayerGraphFactory.createConfig();
    }

    public static TopicsState2 providePlayer(ContentViewProvider contentViewConfig, ControllerWrapper controllerWrapper) {
        return controllerWrapper.wrap(PlayerGraphFactory.createComponent(contentViewConfig));
    }
}
