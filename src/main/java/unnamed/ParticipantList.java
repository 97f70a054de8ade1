/*
 * Event holding a profile and a list of tweets, built through ParticipantListBuilder. The builder
 * requires the profile up front and takes tweets optionally. build passes the builder, with the
 * fixed stub id 19, to the constructor. The constructor hands the builder to EventBase and copies
 * both fields.
 */
package unnamed;

import java.util.List;

public final class ParticipantList extends EventBase implements EventBase.TitleSource, EventBase.TweetSource, EventBase.ProfileSource {
    public final RecordProfile profile;
    public final List<ApiTweet> tweets;

    protected ParticipantList(ParticipantListBuilder builder, int stubId) {
        super(builder, stubId);
        this.profile = builder.profile;
        this.tweets = Preconditions2.orEmptyList(builder.tweets);
    }

    @Override
    public String getTitle() {
        // title is inherited from EventBase.
        return this.title;
    }

    @Override
    public List<ApiTweet> getTweets() {
        return this.tweets;
    }

    public static final class ParticipantListBuilder extends EventBase.Builder<ParticipantList, ParticipantListBuilder> {

        final RecordProfile profile;
        List<ApiTweet> tweets;

        public ParticipantListBuilder(RecordProfile profile) {
            this.profile = profile;
        }

        @Override
        protected ParticipantList build() {
            return new ParticipantList(this, 19);
        }

        public ParticipantListBuilder tweets(List<ApiTweet> tweets) {
            this.tweets = tweets;
            return this;
        }
    }
}
