/*
 * Turns hashtag search effects into navigation. An OpenSearch effect starts the community hashtag
 * search screen with the effect's community and the hashtag text. Any other HashtagSearchEffect is
 * ignored.
 */
package unnamed;

import com.twitter.communities.subsystem.api.args.CommunitiesHashtagSearchActivityArgs;

public final class HashtagSearchEffectHandler implements EffectHandler {

    @Nonnull
    public final Navigator<?> navigator;

    public HashtagSearchEffectHandler(@Nonnull Navigator<?> navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void handle(Object object) {
        // An argument that is not a HashtagSearchEffect throws ClassCastException.
        final HashtagSearchEffect effect = (HashtagSearchEffect) object;

        if (effect instanceof HashtagSearchEffect.OpenSearch) {
            final HashtagSearchEffect.OpenSearch hashtagEffect = (HashtagSearchEffect.OpenSearch) effect;
            final String term = hashtagEffect.hashtag.text;

            final CommunitiesHashtagSearchActivityArgs args =
                    new CommunitiesHashtagSearchActivityArgs(hashtagEffect.community, term);
            navigator.start(args);
        }
    }

}
