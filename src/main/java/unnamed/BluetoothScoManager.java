/*
 * Routes call audio through a Bluetooth headset over SCO. start() gets the default adapter, asks
 * it for a headset profile proxy and registers a receiver for headset and SCO audio state
 * broadcasts. When the proxy connects, HeadsetServiceListener stores it and calls startSco(),
 * which turns SCO on and switches the audio mode to in-communication. ScoStateReceiver sets
 * scoConnected from each broadcast and notifies the ScoListener, so isScoConnected() reports the
 * last broadcast while a headset proxy is held. stop() unregisters the receiver, turns SCO off and
 * releases the proxy.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

/**
 * Enables and disables bluetooth headset SCO connection (bidirectional voice connection to Headset or Headphones).
 */
public class BluetoothScoManager implements ScoManager {

    private class HeadsetServiceListener implements BluetoothProfile.ServiceListener {

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // Proxies for other profiles are ignored; only the headset proxy is kept and used to
            // start SCO.
            if (profile != BluetoothProfile.HEADSET) {
                return;
            }

            // The cast holds because the profile was checked to be HEADSET above.
            headset = (BluetoothHeadset) proxy;

            startSco();

        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile != BluetoothProfile.HEADSET) {
                return;
            }
            // SCO is stopped while headset is still set, because stopSco() returns early once
            // headset is null.
            stopSco();
            headset = null;
        }
    }

    private class ScoStateReceiver extends BroadcastReceiver {
        /**
         * Last value of the SCO audio state extra, -1 until such a broadcast arrives; startSco()
         * reads it and skips when it is 1, the value this receiver treats as connected.
         */
        private int state = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("RtcV2BlueToothManager", "received bluetooth intent: " + intent + " extras: " + describeIntent(intent));
            String action = intent.getAction();
            // Each action compares its state extra against the value the code treats as connected
            // (12, 2 or 1); a missing extra falls back to a different default, so scoConnected
            // becomes false.
            if (action.equals("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")) {
                scoConnected = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 10) == 12;
            } else {
                if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                    scoConnected = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0) == 2;
                } else {
                    if (action.equals("android.media.ACTION_SCO_AUDIO_STATE_UPDATED")) {
                        state = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", 0);
                        scoConnected = state == 1;
                    }
                }
            }
            // The listener is called for every received broadcast, even when the value did not
            // change or the action matched none of the three branches.
            listener.onScoStateChanged();
        }
    }

    /**
     * Set in start() and used again in stop() to close the headset proxy.
     */
    private BluetoothAdapter bluetoothAdapter;

    private final Context context;

    private BluetoothHeadset headset;

    private HeadsetServiceListener serviceListener;

    private ScoStateReceiver receiver;

    /**
     * Stays false until a broadcast arrives; isScoConnected() also requires a headset proxy.
     */
    private boolean scoConnected = false;

    private final ScoListener listener;

    private final AudioManager audioManager;

    BluetoothScoManager(Context context, ScoListener listener) {
        this.listener = listener;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static String describeIntent(Intent intent) {
        StringBuilder desc = new StringBuilder();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object obj = extras.get(key);
                desc.append(key).append(": ").append(obj == null ? "NULL" : obj).append(" ");
            }
        }

        return desc.toString();
    }

    /**
     * Tries to enable bluetooth sco audio mode (if there is a bluetooth headset connected).
     */
    public void startSco() {
        // Does nothing until start() has created the receiver and a headset proxy has been
        // delivered.
        if (headset == null || receiver == null) {
            return;
        }
        // An SCO audio state of 1 means the link is already up, so no second start request is
        // made.
        if (receiver.state == 1) {
            return;
        }

        // Routes audio to SCO, requests the SCO link and enters communication mode; stopSco()
        // reverses the same three steps and restores MODE_NORMAL.
        audioManager.setBluetoothScoOn(true);

        audioManager.startBluetoothSco();

        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        Log.i("RtcV2BlueToothManager",
                "Bluetooth sco connection initiated");
    }

    /**
     * Disables bluetooth sco audio mode.
     */
    public void stopSco() {
        // Without a headset proxy nothing was started, so there is nothing to undo.
        if (headset == null) {
            return;
        }

        audioManager.setBluetoothScoOn(false);

        audioManager.stopBluetoothSco();

        audioManager.setMode(AudioManager.MODE_NORMAL);

        Log.i("RtcV2BlueToothManager",
                "Bluetooth sco disconnected");
    }

    public boolean isScoConnected() {
        return headset != null && scoConnected;
    }

    @Override
    public void start() {
        // Below Honeycomb the method returns before any setup, so stop() later finds no receiver
        // and no headset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Also gives up when the platform reports SCO as unavailable outside calls.
        if (bluetoothAdapter == null || !audioManager.isBluetoothScoAvailableOffCall()) {
            Log.d("RtcV2BlueToothManager", "No useful beluetooth adapters found");
            return;
        }

        serviceListener = new HeadsetServiceListener();
        // When the proxy request fails, the receiver is never created or registered, so startSco()
        // keeps returning early.
        if (!bluetoothAdapter.getProfileProxy(context, serviceListener, BluetoothProfile.HEADSET)) {
            Log.d("RtcV2BlueToothManager", "Couldn't request bluetooth profile proxy");
            return;
        }

        // Filter bluetooth headset state intents
        IntentFilter headsetFilter = new IntentFilter();
        headsetFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        headsetFilter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");

        // The SCO audio state action is only added on Ice Cream Sandwich and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            headsetFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
        }
        receiver = new ScoStateReceiver();
        context.registerReceiver(receiver, headsetFilter);
    }

    @Override
    public void stop() {
        if (receiver != null) {
            // Only a receiver registered by start() is unregistered.
            context.unregisterReceiver(receiver);
        }
        if (headset != null) {
            // Switches SCO audio mode off, then releases the headset proxy.
            stopSco();
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
        }
        // Cleared even when no proxy was held, so isScoConnected() returns false after stop().
        headset = null;
    }
}
