/*
 * Builds a new LayoutViewDelegate from the inflater and view realm on every call.
 */
package unnamed;

import android.view.LayoutInflater;

public final class ViewFactory3 implements Provider3<LayoutViewDelegate> {
    public static LayoutViewDelegate provide(LayoutInflater layoutInflater, ViewRealm realm){
        return new LayoutViewDelegate(layoutInflater, realm);
    }
}
