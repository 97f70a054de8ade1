package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ActivityFragmentProvider implements Factory<ItemSourceProvider2> {
    public static ItemSourceProvider2 provide(Activity activity, Fragment fragment) {
        // Builds the provider from both the activity and the fragment, then passes it through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ItemSourceModule.provideItemSourceProvider(activity, fragment));
    }
}
