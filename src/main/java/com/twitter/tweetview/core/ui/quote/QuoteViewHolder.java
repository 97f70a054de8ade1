/*
 * Wraps a QuoteView and turns its callbacks into RxJava observables for a binder to subscribe to.
 * Four PublishSubjects are fed by a single media listener installed in the constructor, and each
 * is exposed through a 500 ms throttleFirst so rapid repeat taps collapse into one event. Quote
 * clicks and long clicks come straight from the view and are mapped to a ConstantFunction payload.
 * The remaining methods forward display settings to the view.
 */
package com.twitter.tweetview.core.ui.quote;

import android.view.View;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.media.ui.image.TweetMediaView;
import com.twitter.tweetview.core.QuoteView;

import io.reactivex.subjects.PublishSubject;
import java.util.concurrent.TimeUnit;

import unnamed.ActionEntity;
import unnamed.CardData3;
import unnamed.ConstantFunction;
import unnamed.Mapper2;
import unnamed.Media;
import unnamed.MediaTapEvent;
import unnamed.MediaTextViewHolder;
import unnamed.SensitiveMediaState;
import unnamed.Tweet2;
import unnamed.ViewClicks;
import unnamed.ViewEventsKt;
import unnamed.ViewHost2;

public class QuoteViewHolder implements ViewHost2<QuoteView> {

    /**
     * The constructor is private, so this factory is the only way to create a holder.
     */
    public static final Mapper2<QuoteView, QuoteViewHolder> FACTORY = QuoteViewHolder::new;

    private final QuoteView quoteView;

    /**
     * The subjects are hot: events emitted while nothing is subscribed are lost.
     */
    private final PublishSubject<CardData3> pivotSubject = PublishSubject.create();

    private final PublishSubject<MediaTapEvent> mediaClickSubject = PublishSubject.create();

    private final PublishSubject<MediaTapEvent> mediaLongClickSubject = PublishSubject.create();

    private final PublishSubject<Media> mediaSelectSubject = PublishSubject.create();


    private QuoteViewHolder(QuoteView quoteView) {
        this.quoteView = quoteView;
        // Installed once per holder, so all subscribers share these subjects.
        quoteView.setMediaClickListener(new TweetMediaView.OnMediaClickListener() {
            @Override
            public void onMediaCleared() {
            }

            @Override
            public void onMediaSelected(Media media) {
                mediaSelectSubject.onNext(media);
            }

            @Override
            public void onMediaClicked(ActionEntity entity, FrescoMediaImageView view) {
                mediaClickSubject.onNext(new MediaTapEvent(entity, view));
            }

            @Override
            public void onMediaLongClicked(ActionEntity entity, FrescoMediaImageView view) {
                mediaLongClickSubject.onNext(new MediaTapEvent(entity, view));
            }

            @Override
            public void onForwardPivotClicked(CardData3 tu) {
                pivotSubject.onNext(tu);
            }
        });
    }

    io.reactivex.Observable<CardData3> pivotClickEvents() {
        // throttleFirst passes the first event and drops others for 500 ms; taps at 0, 200 and 600
        // ms yield events at 0 and 600. Each call builds a new throttled stream over the same
        // subject.
        return pivotSubject.throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    io.reactivex.Observable<Media> mediaSelectEvents() {
        return mediaSelectSubject.throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    io.reactivex.Observable<MediaTapEvent> mediaClickEvents() {
        return mediaClickSubject.throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    io.reactivex.Observable<MediaTapEvent> mediaLongClickEvents() {
        return mediaLongClickSubject.throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Quote clicks are not throttled, unlike the media streams.
     */
    io.reactivex.Observable<ConstantFunction> quoteClickEvents() {
        return ViewEventsKt.clicks(quoteView).map(ConstantFunction.asMapper());
    }

    io.reactivex.Observable<ConstantFunction> quoteLongClickEvents() {
        return ViewClicks.longClicks(quoteView).map(ConstantFunction.asMapper());
    }

    MediaTextViewHolder getForwardPivotHolder() {
        return quoteView.getTweetForwardPivotViewHolder();
    }

    /**
     * The flag is passed through unchanged to setQuoteHidden.
     */
    void setBodyExpanded(boolean visible) {
        quoteView.setQuoteHidden(visible);
    }

    void setMediaAlwaysExpanded(boolean enabled) {
        quoteView.setAlwaysExpandMedia(enabled);
    }

    void setMediaSensitiveVisible(boolean visible) {
        quoteView.setDisplaySensitiveMedia(visible);
    }

    void setMediaForwardable(boolean forwardable) {
        quoteView.setMediaForwardEnabled(forwardable);
    }

    void bindQuoteTweet(Tweet2 tweet, SensitiveMediaState tweetContext, Integer pivotIndex) {
        quoteView.setQuotedTweet(tweet, tweetContext, pivotIndex);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden quote takes no layout space.
     */
    void setQuoteVisible(boolean visible) {
        quoteView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
