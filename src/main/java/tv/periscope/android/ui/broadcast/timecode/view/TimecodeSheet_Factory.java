/*
 * Creates a NestedScrollContainer from a Context. get() reads the context from its provider and
 * passes it to the static newInstance().
 */
package tv.periscope.android.ui.broadcast.timecode.view;

import android.content.Context;

import unnamed.NestedScrollContainer;
import unnamed.Provider3;
import javax.inject.Provider;

public final class TimecodeSheet_Factory implements Provider3<NestedScrollContainer> {
    private Provider<Context> contextProvider;

    public static NestedScrollContainer newInstance(Context context) {
        return new NestedScrollContainer(context);
    }

    @Override
    public NestedScrollContainer get() {
        return newInstance(this.contextProvider.get());
    }
}
