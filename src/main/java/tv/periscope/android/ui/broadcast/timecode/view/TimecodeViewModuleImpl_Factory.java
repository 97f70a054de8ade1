/*
 * Wraps an Android View in a ShareOptionsView. get() takes the view from its provider and passes
 * it to the static newInstance(), which constructs it.
 */
package tv.periscope.android.ui.broadcast.timecode.view;

import android.view.View;

import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ShareOptionsView;

public final class TimecodeViewModuleImpl_Factory implements Provider3<ShareOptionsView> {
    private Provider<View> viewProvider;

    public static ShareOptionsView newInstance(View view) {
        return new ShareOptionsView(view);
    }

    @Override
    public ShareOptionsView get() {
        return newInstance(this.viewProvider.get());
    }
}
