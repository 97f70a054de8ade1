/*
 * Finds a view under a parent by way of a proxied CaptureViewsHost and its defaults.
 */
package unnamed;

import android.view.View;

public final class ViewLookup {
    public static View findView(View parent) {
        CaptureViewsHost host = ProxyFactory.createProxy(CaptureViewsHost.class);
        return CaptureViewsHost.defaults.findShutterRipple(host, parent);
    }
}
