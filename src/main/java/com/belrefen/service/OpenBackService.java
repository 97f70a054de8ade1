/*
 * Feeds intents to ServiceHandler through a work-queue service. enqueueWork submits an intent for
 * this class with the fixed value 2700. onCreate initializes the ServiceHandler singleton with the
 * application context. onHandleWork passes each intent to that singleton and discards any
 * exception.
 */
package com.belrefen.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import unnamed.ServiceHandler;
import unnamed.WorkIntentService;

public class OpenBackService extends WorkIntentService {
    public static void enqueueWork(Context context, Intent intent) {
        WorkIntentService.enqueueWork(context, OpenBackService.class, 2700, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try {
            ServiceHandler.getInstance().handleIntent(intent);
        } catch (Exception e) { // NOSONAR
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initializing in onCreate means the handler is set up before onHandleWork calls
        // getInstance, because a service's onCreate runs before it handles any work.
        ServiceHandler.initialize(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
