package unnamed;

import android.view.View;

import tv.periscope.android.view.WaitingTextView;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class WaitingTextViewProvider implements Factory<WaitingTextView> {

    /**
     * Obtains the WaitingTextView for the given view through GuestServiceModule and Preconditions.checkNotNullFromProvides.
     */
    public static WaitingTextView provideWaitingTextView(View view) {
        return Preconditions.checkNotNullFromProvides(GuestServiceModule.waitingTextView(view));
    }
}
