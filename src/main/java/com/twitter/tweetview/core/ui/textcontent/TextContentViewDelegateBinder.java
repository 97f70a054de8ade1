/*
 * Binds a tweet's text body to its view delegate through two separate subscriptions on the view
 * model's state stream. The first pairs each state with the latest user preferences and builds a
 * TextContentViewState from them. It skips states that repeat both the view state and the tweet
 * content, and otherwise hands the tweet, its translation languages and view state, and new
 * formatting helpers to the delegate. The second subscription tracks only the text-visible flag
 * and shows or hides the delegate when that flag changes. Both live in the one CompositeDisposable
 * that bind returns, so disposing it stops all updates.
 */
package com.twitter.tweetview.core.ui.textcontent;

import android.app.Activity;
import android.content.Context;

import com.twitter.tweetview.core.TweetViewViewModel;

import unnamed.AuthorabilityChecker;
import unnamed.ClientConfig;
import unnamed.ConversationIdMatcher;
import unnamed.DisposableHandle;
import unnamed.ReadMoreFeature;
import unnamed.SchedulerProvider;
import unnamed.TextCleaner;
import unnamed.TextContentViewDelegate;
import unnamed.TextContentViewState;
import unnamed.TranslatedLanguages;
import unnamed.TranslationHelper;
import unnamed.TranslationSource;
import unnamed.TranslationViewState;
import unnamed.Tweet;
import unnamed.TweetTextFormatter;
import unnamed.TweetTranslations;
import unnamed.TweetViewState;
import unnamed.UserPreferences;
import unnamed.UserPreferencesStore;
import unnamed.ViewDelegateBinder;
import io.reactivex.disposables.CompositeDisposable;

public class TextContentViewDelegateBinder implements ViewDelegateBinder<TextContentViewDelegate, TweetViewViewModel> {
    private final ClientConfig clientConfig = ClientConfig.current();
    private final Context context;
    private final TranslationHelper translationHelper;
    private final AuthorabilityChecker authorabilityChecker;

    private final UserPreferencesStore preferencesStore;
    private final TextCleaner textCleaner;

    public TextContentViewDelegateBinder(Activity activity, TranslationHelper translationTreeHelper, AuthorabilityChecker tweetAuthorabilityChecker, UserPreferencesStore tweetViewViewModelViewPropertyHelper, TextCleaner textCleaner) {
        context = activity;
        translationHelper = translationTreeHelper;
        authorabilityChecker = tweetAuthorabilityChecker;
        preferencesStore = tweetViewViewModelViewPropertyHelper;
        this.textCleaner = textCleaner;
    }

    /**
     * Two states count as the same only when they are equal and their tweets' content is also
     * equal. distinctUntilChanged drops the second of two such states, so a change in either one
     * forces a rebind.
     */
    private static boolean isSameContent(TextContentViewState lhs, TextContentViewState rhs) throws Exception {
        return lhs.equals(rhs) && lhs.getTweet().getContent().equals(rhs.getTweet().getContent());
    }

    /**
     * Creates a new TranslationSource and TweetTextFormatter for every emitted state, then passes
     * the state's fields to bindTextContent with read-more eligibility already worked out.
     */
    private void bindContent(TextContentViewDelegate delegate, TextContentViewState info) throws Exception {
        Tweet tweet = info.getTweet();
        TranslationSource translationSource = new TranslationSource(tweet, translationHelper);
        TweetTextFormatter tweetStringFormattersLexer = new TweetTextFormatter(tweet, translationHelper);
        bindTextContent(delegate, info.getTweet(), isReadMoreEligible(info), info.isSuperFollowTweet(), info.getTranslatedLanguages(), info.getTweet().quotedTweet, info.getTranslationViewState(), translationSource, tweetStringFormattersLexer, info.getConversationId());
    }

    private static void setTextContentVisible(TextContentViewDelegate delegate, Boolean isVisible) throws Exception {
        if (isVisible) {
            delegate.show();
        } else {
            delegate.hide();
        }
    }

    /**
     * True when the state allows read more or when the ReadMoreFeature flag is on. With the flag
     * on, every tweet is eligible whatever its state says.
     */
    private boolean isReadMoreEligible(TextContentViewState viewState) {
        return viewState.isReadMoreEligible() || ReadMoreFeature.isEnabled();
    }

    private TextContentViewState createViewState(TweetViewState tweetViewState, UserPreferences prefsState) {
        return TextContentViewState.create(tweetViewState, prefsState, authorabilityChecker, clientConfig);
    }

    @Override
    public DisposableHandle bind(TextContentViewDelegate delegate, TweetViewViewModel vm) {
        final CompositeDisposable disposable = new CompositeDisposable();
        // withLatestFrom emits only when a state arrives, and drops any state that comes before
        // the preferences store has emitted once. A preference change on its own does not rebind
        // the text.
        disposable.addAll(
            vm.observeState()
                    .withLatestFrom(preferencesStore.observe(), (t1, t2) -> createViewState(t1, t2))
                    .distinctUntilChanged((t1, t2) -> isSameContent(t1, t2))
                    .subscribeOn(SchedulerProvider.get())
                    .subscribe(viewState -> bindContent(delegate, viewState)),
            vm.observeState()
                    .subscribeOn(SchedulerProvider.get())
                    .map(TweetViewState::isTextContentVisible)
                    .distinctUntilChanged()
                    .subscribe(val -> setTextContentVisible(delegate, val))
        );
        return disposable;
    }

    void bindTextContent(TextContentViewDelegate delegate, Tweet tweet, boolean isReadMoreEligible, boolean isSuperFollowTweet, TranslatedLanguages currentlyTranslatedLanguages, Tweet immutableCardTweet, TranslationViewState currentTranslationViewState, TranslationSource translationSource, TweetTextFormatter tweetStringFormattersLexer, String conversationId) {
        // Annotation is turned off only for a super-follow tweet that also has a quoted tweet. For
        // example, a null quoted tweet gives true, and isSuperFollowTweet=false gives true.
        boolean shouldAnnotate = immutableCardTweet == null || !(isSuperFollowTweet);
        // Tweets with their own language data override the languages from the view state.
        TranslatedLanguages languages = TweetTranslations.hasTweetLanguages(tweet) ? tweet.details.translation.getLanguages() : currentlyTranslatedLanguages;
        // markConversation runs before delegate.bind, and only when the conversation id matches.
        if (ConversationIdMatcher.INSTANCE.matches(conversationId)) {
            delegate.markConversation();
        }
        delegate.bind(context, tweet, languages, currentTranslationViewState, translationSource, tweetStringFormattersLexer, textCleaner, shouldAnnotate, isReadMoreEligible);
    }
}
