/*
 * Wraps an Android View in a ScrubberViewImpl. get() takes the view from its provider and passes
 * it to the static newInstance(), which calls the constructor.
 */
package tv.periscope.android.ui.broadcast.scrubber;

import android.view.View;

import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ScrubberViewImpl;

public final class ScrubbingViewModuleImpl_Factory implements Provider3<ScrubberViewImpl> {
    private Provider<View> viewProvider;

    public static ScrubberViewImpl newInstance(View view) {
        return new ScrubberViewImpl(view);
    }

    @Override
    public ScrubberViewImpl get() {
        return newInstance(this.viewProvider.get());
    }
}
