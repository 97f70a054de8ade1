/*
 * Checks the settings activity's window setup and the connectivity gate on the update check. The
 * status and navigation bars must take the theme's background color, with the light status-bar
 * flag set. Once the shadowed ConnectivityManager reports a disconnected network, Connectivity
 * reports false and AeroWitter.UpdChk shows an error toast.
 */
package com.torvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;

import com.torvonex.ekranlar.AeroWitterAyarlar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusAndConnectionTest {

    @Test
    public void systemBarsFollowTheThemeAndChecksNeedAConnection() {
        AeroWitterAyarlar activity = Screens.start();
        TypedValue background = new TypedValue();
        // resolveAttribute with resolveRefs true puts the final color in data, which can be
        // compared directly with the window's ARGB bar colors.
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertEquals(background.data, activity.getWindow().getStatusBarColor());
        assertEquals(background.data, activity.getWindow().getNavigationBarColor());
        // A non-zero result means the light status-bar flag is set, which makes the system draw
        // dark status icons.
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        assertEquals("0.11", AeroWitter.AeroWitter_2);
        // Robolectric's default active network is connected, so this holds before the override
        // below.
        assertTrue(Connectivity.isConnected());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network in the DISCONNECTED state replaces the default one. It is marked
        // available, so Connectivity must look at the connection state and not only at
        // availability.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Connectivity.isConnected());
        AeroWitter.UpdChk(activity);
        // Running the looper lets any posted work, such as the toast, finish before the toast text
        // is read.
        Screens.idle();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
