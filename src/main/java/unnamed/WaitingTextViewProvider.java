package unnamed;

import android.view.View;

import tv.periscope.android.view.WaitingTextView;

public final class WaitingTextViewProvider implements qag<WaitingTextView> {

    /**
     * Obtains the WaitingTextView for the given view through GuestServiceModule and zss.d.
     */
    public static WaitingTextView provideWaitingTextView(View view) {
        return zss.d(GuestServiceModule.waitingTextView(view));
    }
}
