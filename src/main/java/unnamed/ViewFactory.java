package unnamed;

import android.app.Activity;
import android.view.View;

public final class ViewFactory implements qag<View> {

    /**
     * Returns ViewModule3.provideView for the activity after passing it through zss.d.
     */
    public static View create(Activity activity, Behaviour grafeasObject) {
        return zss.d(ViewModule3.provideView(activity, grafeasObject));
    }
}
