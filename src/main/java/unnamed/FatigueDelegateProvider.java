/*
 * Supplies a ViewBinder7 for the fatigue auto-translation view stub by passing the given binder to
 * TweetViewBindings; a null result throws NullPointerException instead of being returned.
 */
package unnamed;

import com.twitter.tweetview.core.ui.translation.fatigue.FatigueAutoTranslationViewStubDelegateBinder;
import dagger.internal.Preconditions;

public final class FatigueDelegateProvider implements Provider3<ViewBinder7<?, ?>> {
    /**
     * Binds through TweetViewBindings.bindFatigueAutoTranslationStub and returns the result
     * through Preconditions.checkNotNull.
     */
    public static ViewBinder7<?, ?> provideDelegate(FatigueAutoTranslationViewStubDelegateBinder fatigueAutoTranslationViewStubDelegateBinder) {
        return Preconditions.checkNotNull(TweetViewBindings.bindFatigueAutoTranslationStub(fatigueAutoTranslationViewStubDelegateBinder));
    }
}
