/*
 * Builds a CameraModeDefaults proxy through ProxyFactory and returns switchDimensionPx computed
 * from that proxy and the given Resources.
 */
package unnamed;

import android.content.res.Resources;

public final class DimensionResolver {

    public static int resolveDimension(final Resources res) {
        CameraModeSelector.CameraModeDefaults config =
                ProxyFactory.createProxy(CameraModeSelector.CameraModeDefaults.class);
        return CameraModeSelector.CameraModeDefaults.CameraModeHelpers.switchDimensionPx(
                config, res);
    }
}
