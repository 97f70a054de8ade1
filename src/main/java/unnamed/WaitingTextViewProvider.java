package unnamed;

import android.view.View;

import tv.periscope.android.view.WaitingTextView;
import dagger.internal.Preconditions;

public final class WaitingTextViewProvider implements qag<WaitingTextView> {

    /**
     * Obtains the WaitingTextView for the given view through GuestServiceModule and Preconditions.checkNotNullFromProvides.
     */
    public static WaitingTextView provideWaitingTextView(View view) {
        return Preconditions.checkNotNullFromProvides(GuestServiceModule.waitingTextView(view));
    }
}
