package unnamed;

import com.twitter.tweetview.core.ui.translation.fatigue.FatigueAutoTranslationViewStubDelegateBinder;

public final class FatigueDelegateProvider implements Provider3<ViewBinder7<?, ?>> {
    /**
     * Binds through TweetViewBindings.bindFatigueAutoTranslationStub and returns the result
     * through ProviderUtils3.checkNotNull.
     */
    public static ViewBinder7<?, ?> provideDelegate(FatigueAutoTranslationViewStubDelegateBinder fatigueAutoTranslationViewStubDelegateBinder) {
        return ProviderUtils3.checkNotNull(TweetViewBindings.bindFatigueAutoTranslationStub(fatigueAutoTranslationViewStubDelegateBinder));
    }
}
