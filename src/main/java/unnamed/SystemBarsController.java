/*
 * Toggles Android system UI flags on the window's decor view (light status and navigation bars,
 * fullscreen, immersive) and sets bar colors on the window. Each toggle keeps its own 0/1 or
 * boolean state so a repeated call is skipped unless forced; these states only reflect calls made
 * through this object. Flags are combined with the view's current visibility by OR to set and by
 * AND-NOT to clear, so unrelated flags survive. Light-bar changes are skipped below their API
 * levels.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarsController {

    private final View decorView;
    private final Window window;
    private boolean immersiveState;
    /**
     * 0 means cleared and 1 set; all start at 0, so an unforced clear before any set does nothing.
     */
    private int fullscreenState = 0;
    private int lightNavigationBarState = 0;
    private int lightStatusBarState = 0;

    public SystemBarsController(Activity activity) {
        this(activity.getWindow(), activity.getWindow().getDecorView());
    }

    SystemBarsController(Window window, View view) {
        this.window = window;
        this.decorView = view;
    }

    private void applyInsets() {
        decorView.requestApplyInsets();
    }

    @TargetApi(26)
    public void clearLightNavigationBar() {
        clearLightNavigationBar(false);
    }

    @TargetApi(26)
    public void clearLightNavigationBar(boolean force) {
        // Without force, nothing happens unless this object set the flag before; below API 26 the
        // state is left unchanged.
        if (force || lightNavigationBarState != 0) {
            if (isOreoOrLater()) {
                lightNavigationBarState = 0;
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    @TargetApi(23)
    public void clearLightStatusBar() {
        clearLightStatusBar(false);
    }

    @TargetApi(23)
    public void clearLightStatusBar(boolean force) {
        if (force || lightStatusBarState != 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                lightStatusBarState = 0;
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @TargetApi(26)
    public void setLightNavigationBar() {
        // Unlike the status bar setter, there is no force variant here, so a set state is never
        // reapplied.
        if (1 == lightNavigationBarState) {
            return;
        }

        if (isOreoOrLater()) {
            lightNavigationBarState = 1;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @TargetApi(23)
    public void setLightStatusBar() {
        setLightStatusBar(false);
    }

    @TargetApi(23)
    public void setLightStatusBar(boolean force) {
        // Below API 23 the state stays 0, so each call rechecks the version and does nothing.
        if (force || 1 != lightStatusBarState) {
            if (Build.VERSION.SDK_INT >= 23) {
                lightStatusBarState = 1;
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public void setImmersive(boolean force) {
        // Skipped while the decor view is not shown, leaving immersiveState unchanged so a later
        // call retries.
        if (!decorView.isShown()) {
            return;
        }

        // Nothing ever resets immersiveState, so after the first success only force reapplies the
        // flags.
        if (force || !immersiveState) {
            immersiveState = true;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // The layout flags change how content sits under the bars, so insets are requested
            // again.
            applyInsets();
        }
    }

    public int getNavigationBarColor() {
        return window.getNavigationBarColor();
    }

    public void setFullscreen() {
        if (1 == fullscreenState) {
            return;
        }

        fullscreenState = 1;
        // Unlike clearFullscreen, this does not request new insets.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void setNavigationBarColor(int color) {
        window.setNavigationBarColor(color);
    }

    public void setStatusBarColor(int color) {
        window.setStatusBarColor(color);
    }

    public void clearFullscreen() {
        if (fullscreenState == 0) {
            return;
        }
        fullscreenState = 0;
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
        applyInsets();
    }

    public boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
