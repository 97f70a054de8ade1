package unnamed;

import android.app.Application;

import io.reactivex.schedulers.Schedulers;

/**
 * The app graph's part that sets the application up: {@link #inject} gives it what
 * {@code BaseApplication} reads (its config, executors, initializers and their runner).
 */
public interface SetupGraphProvider extends CoreObjectGraph {

    static SetupGraphProvider get() {
        return ServiceLocator8.get().getSubgraph(SetupGraphProvider.class);
    }

    void inject(ObjectGraphApplication application);

    Application getApplication();

    /** Background initializers run on the I/O scheduler, timed by the app's clock. */
    default InitializerRunner provideInitializerRunner() {
        return new InitializerRunner(getApplication(), Schedulers.io(), SystemClock2.get());
    }

    default InitializerRunner.InitializerObserver provideInitializerObserver() {
        return new InitializerRunner.NoOpInitializerObserver();
    }
}
