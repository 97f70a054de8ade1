/*
 * Wraps the no-preview sensitive-media interstitial view. It gives the base delegate its
 * show-media view and adds a stream of always-show clicks. The constructor is private, so FACTORY
 * is how other classes build one from a view. Each tap on the always-show view emits one Signal.
 */
package com.twitter.tweetview.core.ui.tombstone;

import com.twitter.sensitivemedia.ui.widget.SensitiveMediaNoPreviewInterstitialView;

import unnamed.InterstitialViewDelegate;
import unnamed.Mapper;
import unnamed.Signal;
import unnamed.ViewClicks;

public class SensitiveMediaNoPreviewInterstitialViewDelegate
        extends InterstitialViewDelegate<SensitiveMediaNoPreviewInterstitialView> {
    public static final Mapper<SensitiveMediaNoPreviewInterstitialView, SensitiveMediaNoPreviewInterstitialViewDelegate> FACTORY = SensitiveMediaNoPreviewInterstitialViewDelegate::new;

    private final SensitiveMediaNoPreviewInterstitialView view2;

    private SensitiveMediaNoPreviewInterstitialViewDelegate(SensitiveMediaNoPreviewInterstitialView view) {
        super(view, view.getShowMediaView_2());
        view2 = view;
    }

    io.reactivex.Observable<Signal> alwaysShowClicks() {
        return
                ViewClicks
                        .of(view2.getAlwaysShowSensitiveMediaView())
                        .map(Signal.mapper());
    }
}
