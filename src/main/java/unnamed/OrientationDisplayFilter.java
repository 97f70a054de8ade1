/*
 * Signal that matches when the device's display orientation equals the orientation configured from
 * a string.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

public class OrientationDisplayFilter extends BaseSignal
{
    /**
     * A string parsed as a negative number means landscape. Zero, positive or unparseable input
     * means portrait; for example, "-1" gives false and "7" gives true.
     */
    public boolean portrait;
    
    public OrientationDisplayFilter(final String s) {
        boolean portrait = true;
        if (PlatformUtils.parseLong(s, 0L) < 0L) {
            portrait = false;
        }
        this.portrait = portrait;
    }
    
    @Override
    public int getId() {
        return 37;
    }
    
    @Override
    public boolean matches(final SignalContext signalContext) {
        final boolean portrait = this.portrait;
        final DeviceStateSnapshot deviceStateSnapshot = signalContext.snapshot;
        // The orientation is worked out once and stored on the snapshot, so later signals that
        // share it skip the display query.
        if (deviceStateSnapshot.isDisplayPortrait == null) {
            final Context context = signalContext.systemReader.context;
            boolean displayPortrait;
            try {
                final Display defaultDisplay = PlatformUtils.getWindowManager(context).getDefaultDisplay();
                defaultDisplay.getRealMetrics(new DisplayMetrics());
                final int rotation = defaultDisplay.getRotation();
                // rotations 1 and 3 are the sideways (landscape) positions
                if (rotation == 1 || rotation == 3) {
                    displayPortrait = false;
                }
                else {
                    displayPortrait = true;
                }
            }
            catch (Exception ex) {
                displayPortrait = true;
            }
            deviceStateSnapshot.isDisplayPortrait = displayPortrait;
        }
        if (portrait != signalContext.snapshot.isDisplayPortrait.booleanValue()) {
            OpenBackLog.verbose(" \u2716\ufe0e\ufe0e Orientation Display signal not matching");
            return false;
        }
        return true;
    }
    
    /**
     * Moves the number one step toward this signal's orientation: portrait adds 1 and landscape
     * subtracts 1. Unparseable input counts as 0, so "abc" becomes "1" for portrait and "-1" for
     * landscape.
     */
    @Override
    public String transform(final String s) {
        long value = 0L;
        try {
            value = Long.parseLong(s);
        }
        catch (Exception ex) {
        }
        return String.valueOf(this.portrait ? value + 1L : value - 1L);
    }
}
