/*
 * getScreenDensity returns the device tier that DeviceTierResolver computes for the stored
 * context.
 */
package unnamed;

import android.content.Context;

class ScreenInfo {
    private final Context context;

    ScreenInfo(Context context) {
        this.context = context;
    }

    public int getScreenDensity() {
        return DeviceTierResolver.getTier(context);
    }

}
