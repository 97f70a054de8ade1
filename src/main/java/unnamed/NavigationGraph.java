/*
 * Graph interface adding a Navigator and a Presenter to BaseHost.
 */
package unnamed;

public interface NavigationGraph extends BaseHost {
    Navigator<?> getNavigator();

    Presenter getPresenter();
}
