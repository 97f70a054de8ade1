/*
 * Creates a proxy of the graph interface and passes it to the graph's default method to obtain the
 * activity class.
 */
package unnamed;

import android.app.Activity;

public final class ScreenActivityProvider2 {

    public static Class<? extends Activity> getActivityClass(
    ) {
        ScreenActivityGraph proxy =
                ProxyFactory.<ScreenActivityGraph>createProxy(ScreenActivityGraph.class);

        return ScreenActivityGraph.Defaults.getActivityClass(proxy);
    }

}
