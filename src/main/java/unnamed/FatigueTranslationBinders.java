/*
 * Provides the view binder for fatigue auto-translation. TweetViewBindings builds it from the
 * given binder, and Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import com.twitter.tweetview.core.ui.translation.fatigue.FatigueAutoTranslationViewDelegateBinder;
import dagger.internal.Preconditions;

public final class FatigueTranslationBinders implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(FatigueAutoTranslationViewDelegateBinder binder) {
        return Preconditions.checkNotNull(TweetViewBindings.bindFatigueAutoTranslation(binder));
    }
}
