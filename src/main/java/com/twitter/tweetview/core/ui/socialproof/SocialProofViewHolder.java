/*
 * Wraps a SocialProofView, enabling its container and exposing container clicks as an observable
 * alongside setters for the social-proof data and its visibility.
 */
package com.twitter.tweetview.core.ui.socialproof;

import android.view.View;

import com.twitter.ui.socialproof.SocialProofView;

import unnamed.ConstantFunction;
import unnamed.Mapper2;
import unnamed.SocialProofData;
import unnamed.ViewClicks;
import unnamed.ViewHost2;

public class SocialProofViewHolder implements ViewHost2<SocialProofView> {

    public static final Mapper2<SocialProofView, SocialProofViewHolder> FACTORY = SocialProofViewHolder::new;

    private final SocialProofView socialProofView;

    /**
     * The container is optional; when present it is enabled here so it can receive clicks.
     */
    private SocialProofViewHolder(SocialProofView view) {
        this.socialProofView = view;
        View socialProofContainer = view.getSocialProofContainerView();
        if (socialProofContainer != null) {
            socialProofContainer.setEnabled(true);
        }
    }

    /**
     * Without a container an empty observable is returned, which completes at once, so the binder
     * can subscribe without a null check.
     */
    io.reactivex.Observable<ConstantFunction> getContainerClickEvents() {
        View socialProofContainerView = socialProofView.getSocialProofContainerView();
        if (socialProofContainerView != null) {
            return ViewClicks.clicks(socialProofContainerView).map(ConstantFunction.asMapper());
        }
        return io.reactivex.Observable.empty();
    }

    void setSocialProof(SocialProofData socialProofData) {
        socialProofView.setSocialProofData(socialProofData);
    }

    void setSocialProofVisible(boolean visible) {
        socialProofView.setShouldShowSocialProof(visible);
    }
}
