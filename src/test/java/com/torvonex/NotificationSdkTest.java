/*
 * Checks that work handed to OpenBackService reaches ServiceHandler. The test first resolves the
 * SDK's content provider from the manifest and creates it as process start would, which must
 * happen before ServiceHandler has an instance. It then enqueues two intents and drives one
 * service start for each. Completion is read from the log rather than from a return value, so for
 * each action the test polls for the handler's log line for a bounded time.
 */
package com.torvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;

import com.belrefen.provider.OpenBackInitProvider;
import com.belrefen.service.OpenBackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.ServiceHandler;

@RunWith(RobolectricTestRunner.class)
public class NotificationSdkTest {

    /**
     * Scans every log line tagged ServiceHandler for one that ends in "handled " plus the action.
     * Matching only the end lets any prefix vary, so a message ending in "handled
     * com.example.SYNC" counts.
     */
    private static boolean handled(String action) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ServiceHandler")) {
            if (item.msg.endsWith("handled " + action)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void enqueuedWorkReachesTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the SDK's provider from the manifest when the process starts.
        ProviderInfo provider = app.getPackageManager().resolveContentProvider("com.twitter.aeromod.openbackinitprovider", 0);
        assertEquals(OpenBackInitProvider.class.getName(), provider.name);
        // Creating the provider is what makes ServiceHandler available, and the assertion after it
        // fails if this step is skipped.
        Robolectric.buildContentProvider(OpenBackInitProvider.class).create(provider);
        assertNotNull(ServiceHandler.getInstance());
        OpenBackService.enqueueWork(app, new Intent("com.example.SYNC"));
        OpenBackService.enqueueWork(app, new Intent("com.example.SHOW"));
        // Started services come off the queue in the order they were enqueued, so this array must
        // list SYNC before SHOW.
        for (String action : new String[]{"com.example.SYNC", "com.example.SHOW"}) {
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(OpenBackService.class.getName(), started.getComponent().getClassName());
            // Delivers the intent with start id 1. The polling below allows for the handling
            // finishing after this call returns.
            Robolectric.buildService(OpenBackService.class, started).create().startCommand(0, 1);
            // Up to 100 waits of 50 ms each, about five seconds per action, ending early once the
            // log line appears.
            for (int i = 0; i < 100 && !handled(action); i++) {
                Thread.sleep(50);
            }
            assertTrue(action, handled(action));
        }
    }
}
