// Stand-in for Google data transport's alarm receiver (transport-runtime, AAR only): no events are queued, so an alarm has nothing to send.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    /** Read to load the class ahead of its first alarm. */
    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {}
}
