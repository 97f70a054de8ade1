/*
 * Provides an OcfContentView from OcfContentViewFactory, given the activity, a handler that maps
 * OcfArgsBundle to OcfContentViewResult, and an action emitter.
 */
package unnamed;

import android.app.Activity;

import com.twitter.onboarding.ocf.OcfContentViewResult;
import dagger.internal.Preconditions;

public final class OcfContentViewProvider implements Provider3<OcfContentView> {

    public static OcfContentView createOcfContentView(Activity activity,
                                                      AsyncResultHandler<OcfArgsBundle,
                                                              OcfContentViewResult> resultHandler,
                                                      ActionEmitter actionEmitter) {
        // A null factory result raises NullPointerException here instead of reaching callers.
        return Preconditions.checkNotNullFromProvides(
                OcfContentViewFactory.create(activity, resultHandler, actionEmitter)
        );
    }
}
