/*
 * Reports whether the device has a connected active network, reading the connectivity service
 * through the context that TwitterApplication stores.
 */
package com.torvonex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.twitter.app.TwitterApplication;

public class Connectivity {

    /**
     * True when the device has a network that is connected.
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) TwitterApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
