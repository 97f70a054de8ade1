package unnamed;

public interface NavigationGraph extends BaseHost {
    Navigator2 getNavigator();

    Presenter getPresenter();
}
