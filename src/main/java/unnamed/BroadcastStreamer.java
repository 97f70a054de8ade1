/*
 * Turns local broadcasts into an RxJava stream and can also send them. Each subscription to
 * observe registers its own receiver for the filter with the LocalBroadcastManager and emits every
 * intent that matches. Disposing the subscription unregisters that receiver. send uses the same
 * manager, so matching intents it sends reach these observers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * BroadcastStreamer streams intents received by creating a broadcast receiver
 * from a given IntentFilter.
 *
 */
public class BroadcastStreamer {

    private final LocalBroadcastManager broadcastManager;

    public BroadcastStreamer(final LocalBroadcastManager broadcastManager) {
        this.broadcastManager = broadcastManager;
    }

    public static BroadcastStreamer create(final Context context) {
        return new BroadcastStreamer(LocalBroadcastManager.getInstance(context));
    }

    public io.reactivex.Observable<Intent> observe(final IntentFilter intentFilter) {
        // The Observable is cold: nothing is registered until a subscriber arrives, and each
        // subscriber gets a separate receiver.
        return io.reactivex.Observable.create(new BroadcastSubscription(broadcastManager, intentFilter));
    }

    public void send(final Intent intent) {
        broadcastManager.sendBroadcast(intent);
    }

    private static class BroadcastSubscription implements ObservableOnSubscribe<Intent> {
        private final LocalBroadcastManager manager;
        private final IntentFilter filter;

        BroadcastSubscription(final LocalBroadcastManager manager, final IntentFilter filter) {
            this.manager = manager;
            this.filter = filter;
        }

        @Override
        public void subscribe(final ObservableEmitter<Intent> emitter) {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    // Emits on whatever thread the manager delivers the broadcast on; the stream
                    // never completes by itself.
                    emitter.onNext(intent);
                }
            };
            // Disposal runs this cancellable and unregisters the receiver. Without it, the
            // receiver would stay registered with the manager after the subscriber is gone.
            emitter.setCancellable(() -> unregister(receiver));
            manager.registerReceiver(receiver, filter);
        }

        private void unregister(final BroadcastReceiver receiver) throws Exception {
            manager.unregisterReceiver(receiver);
        }
    }
}
