/*
 * Maps an action payload to a timeline response for one user. The payload's type and config are
 * copied, and a topic is built from the config's timeline id. toRequest builds the matching
 * timeline identifier, with type 26, for the same timeline id and owner.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class RequestMapper implements Mapper2<ActionPayload, TimelineResponse> {
    private final UserIdentifier userIdentifier;

    public RequestMapper(UserIdentifier userIdentifier) { this.userIdentifier = userIdentifier; }

    /**
     * The user's id is both owner and user. Timeline type 26 is the same value toRequest uses as
     * its type, and 6, cacheable and paginated are fixed for every call.
     */
    private TimelineResponse.TopicBuilderFactory createTopicBuilder(String timelineId) {
        return (new TimelineResponse.TopicBuilderFactory.Builder())
            .setType(6)
            .setOwnerId(this.userIdentifier.getId())
            .setCacheable(true)
            .setPaginated(true)
            .setUserId(this.userIdentifier.getId())
            .setTimelineType(26)
            .setTimelineId(timelineId)
            .build();
    }

    public TimelineIdentifier toRequest(ActionPayload actionPayload) {
        TimelineState2 state = actionPayload.config;
        String timelineId;
        // A null config gives a null timeline id, which is passed on to the builder rather than
        // rejected; apply repeats the same step.
        if(state != null) {
            timelineId = state.timelineId;
        } else {
            timelineId = null;
        }

        return (new TimelineIdentifier.Builder())
            .setType(26)
            .setTimelineId(timelineId)
            .setOwnerId(this.userIdentifier.getId())
            .build();
    }

    @Override
    public TimelineResponse apply(ActionPayload actionPayload) {
        TimelineState2 state = actionPayload.config;
        String timelineId;
        if (state != null) {
           timelineId = state.timelineId;
        } else {
           timelineId = null;
        }

        // The config is passed on as is, null included, while the topic is rebuilt from it on
        // every call.
        return (new TimelineResponse.Builder()).setType(actionPayload.type).setConfig(actionPayload.config).setTopic(this.createTopicBuilder(timelineId)).build();
    }
}
