/*
 * Presenter that fetches, caches and toggles a translation for a bound tweet. bindTweet decides
 * whether translation is offered and stores the tweet. onTranslateClicked chooses between loading,
 * hiding, re-showing or forcing a reload, and the load callbacks publish results into the
 * inherited subjects. A state callback registered in the constructor saves and restores the shown
 * flag, the impression flag and any fetched translation across a Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * {@link BaseMediaPresenter} that translates a {@link Tweet2}.
 */
public class TranslatableTweetPresenter extends BaseMediaPresenter<Tweet2, TweetTranslation> {

    private boolean translationRequested;
    private Tweet2 tweet;

    public TranslatableTweetPresenter(
            Context context,
            LayoutCalculator loader,
            DataSource<Long, NullableOptional<TweetTranslation>> cacheDataSource,
            StateNotifier stateNotifier,
            CompletableAction completableAction
    ) {
        super(context, loader, cacheDataSource);
        stateNotifier.subscribeAll(new BundleCallback() {
            @Override
            public void onSaveState(Bundle outState) {
                // Saved keys are show_translation from readySubject and
                // translation_button_impression from completed. translated_tweet is saved only
                // when mediaSubject.l() holds, and it stores the serialized second element of the
                // pair.
                outState.putBoolean("show_translation", readySubject.j());
                outState.putBoolean("translation_button_impression", completed);
                if (mediaSubject.l()) {
                    outState.putByteArray("translated_tweet",
                            ByteSerializer.toByteArray(mediaSubject.j().getSecond(), TweetTranslation.SERIALIZER));
                }
            }

            @Override
            public void onRestoreState(final Bundle savedInstanceState) {
                readySubject.onNext(savedInstanceState.getBoolean("show_translation"));
                completed = savedInstanceState.getBoolean("translation_button_impression");
                TweetTranslation translatedTweet = ByteSerializer.fromByteArray(
                        savedInstanceState.getByteArray("translated_tweet"),
                        TweetTranslation.SERIALIZER
                );
                // A restored translation is republished only when a tweet is already bound here
                // and the bytes deserialized to a non-null TweetTranslation, so bindTweet must
                // have stored a tweet for it to come back.
                if (getTweet(TranslatableTweetPresenter.this) != null && translatedTweet != null) {
                    mediaSubject.onNext(SafePair.of(getTweet(TranslatableTweetPresenter.this), translatedTweet));
                }
            }
        });

        completableAction.onCompleteRun(disposables::a);
    }

    static Tweet2 getTweet(TranslatableTweetPresenter translatableTweetPresenter) {
        return translatableTweetPresenter.tweet;
    }

    private void loadTranslation() {
        // set the loader to true
        completionSubject.onNext(Boolean.TRUE);

        // load the translation
        disposables.c(cache.load(tweet.getTweetId())
                .Y(this::onTranslationResult, this::onTranslationError)
        );
    }

    private void onTranslationResult(NullableOptional<TweetTranslation> result) throws Exception {
        // completionSubject goes back to FALSE before branching, matching the TRUE sent in
        // loadTranslation, for both found and empty results.
        completionSubject.onNext(Boolean.FALSE);
        if (result.isPresent()) {
            mediaSubject.onNext(SafePair.of(tweet, result.get()));
            readySubject.onNext(Boolean.TRUE);
        } else {
            // An empty result also pushes FALSE to loadingSubject and shows translation_failed;
            // the error path below shows the same message but leaves loadingSubject alone.
            loadingSubject.onNext(Boolean.FALSE);
            loader.showMessage(
                    TranslationStrings.translation_failed,
                    1
            );
        }
    }

    private void onTranslationError(Throwable err) throws Exception {
        completionSubject.onNext(Boolean.FALSE);
        loader.showMessage(
                TranslationStrings.translation_failed,
                1
        );
    }

    @Override
    public void onTranslateClicked() {
        // Branch order matters: a required translation reloads on every tap, even when one is
        // already shown. For example, with translationRequested true, a tap while shown emits TRUE
        // and loads again rather than hiding.
        if (translationRequested) { // a requested translation takes priority
            readySubject.onNext(Boolean.TRUE);
            loadTranslation();
        } else if (readySubject.j()) {
            //going back to show original tweet
            readySubject.onNext(Boolean.FALSE);
        } else if (mediaSubject.l()) {
            //going back to show translated tweet
            mediaSubject.onNext(mediaSubject.j());
            readySubject.onNext(Boolean.TRUE);
        } else if (tweet != null) {
            //first request
            loadTranslation();
        }
    }

    @Override
    public boolean isTranslationRequested() {
        return translationRequested;
    }

    public void bindTweet(Tweet2 tweet) {
        // translationRequested is false for a null tweet. The tweet field is replaced only when
        // show is true, and loadingSubject receives show either way.
        translationRequested = tweet != null && TranslationChecks.requiresTranslation(tweet);
        boolean show = tweet != null && TranslationEligibility.isTranslatable(context, tweet);
        loadingSubject.onNext(show);
        if (show) {
            this.tweet = tweet;
        }
    }
}
