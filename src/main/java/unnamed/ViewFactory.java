package unnamed;

import android.app.Activity;
import android.view.View;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ViewFactory implements Factory<View> {

    /**
     * Returns ViewModule3.provideView for the activity after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static View create(Activity activity, Behaviour grafeasObject) {
        return Preconditions.checkNotNullFromProvides(ViewModule3.provideView(activity, grafeasObject));
    }
}
