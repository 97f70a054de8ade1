// Stand-in for Play Billing's BillingClient (served only as an AAR): a client that is never connected, so nothing is paid.
package com.android.billingclient.api;

import android.content.Context;
import unnamed.PurchasesUpdateCallback;

public abstract class BillingClient {
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdateCallback listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdateCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchases) throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            // The client built here declares no methods, so nothing can connect or be bought,
            // unlike Play Billing, whose builder returns a working client.
            return new BillingClient() {};
        }
    }
}
