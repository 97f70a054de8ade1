/*
 * Supplies a VideoHeroViewHolder wrapped around one InflatedView, read from the held provider on
 * each get call.
 */
package com.twitter.aeromod.liveevent.landing.hero.video;

import unnamed.InflatedView;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.VideoHeroViewHolder;

public final class VideoHeroViewHolder_Factory implements Provider3<VideoHeroViewHolder> {
    private Provider<InflatedView> viewProvider;

    public static VideoHeroViewHolder newInstance(InflatedView view) {
        return new VideoHeroViewHolder(view);
    }

    @Override
    public VideoHeroViewHolder get() {
        // A new holder is built on every call.
        return newInstance(viewProvider.get());
    }
}
