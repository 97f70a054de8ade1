package unnamed;

import com.twitter.app.main.MainActivity;

public final class MainActivityProvider implements Provider3<MainActivity> {
    public static MainActivity provideMainActivity(BaseSearchActivity activity) {
        // requireNonNull guards against the module returning null.
        return ProviderUtils3.requireNonNull(MainActivityModule.provideMainActivity(activity));
    }
}
