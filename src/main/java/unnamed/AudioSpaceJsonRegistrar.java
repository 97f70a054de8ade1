/*
 * Tells a JSON model registry how to read the audio-space models. Each registerParser call pairs a
 * model class with the Json class that parses it, and one registerConverter call attaches a
 * converter for the share-content type. register only records these bindings on the Binder it
 * receives; no JSON is read here.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import com.twitter.rooms.json.JsonAudioSpace;
import com.twitter.rooms.json.JsonAudioSpaceIsSubscribed;
import com.twitter.rooms.json.JsonAudioSpaceMetadata;
import com.twitter.rooms.json.JsonAudioSpaceParticipant;
import com.twitter.rooms.json.JsonAudioSpaceParticipants;
import com.twitter.rooms.json.JsonAudioSpaceSharedTweet;
import com.twitter.rooms.json.JsonAudioSpaceSharing;
import com.twitter.rooms.json.JsonAudioSpaceSharingsResponse;
import com.twitter.rooms.json.JsonAudioSpaceTopic;
import com.twitter.rooms.json.JsonAudioSpaceTopicCategory;
import com.twitter.rooms.json.JsonAudioSpaceTopicItem;
import com.twitter.rooms.json.JsonBrowseSpaceTopicsCategories;
import com.twitter.rooms.json.JsonBrowseSpaceTopicsResponse;
import com.twitter.rooms.json.JsonRecommendedSpaceTopicsResponse;
import com.twitter.rooms.model.AudioSpaceTopicItem;

public final class AudioSpaceJsonRegistrar implements JsonModelRegistry.Registrar {
    @Override
    public void register(JsonModelRegistry.Binder binder) {
        // The third argument is null in every registerParser call in this method.
        binder.registerParser(AudioSpaceResponseModel.class, JsonAudioSpace.class, null);
        binder.registerParser(AudioSpaceIsSubscribed.class, JsonAudioSpaceIsSubscribed.class, null);
        binder.registerParser(AudioSpaceMetadata.class, JsonAudioSpaceMetadata.class, null);
        binder.registerParser(AudioSpaceParticipant.class, JsonAudioSpaceParticipant.class, null);
        binder.registerParser(Participants.class, JsonAudioSpaceParticipants.class, null);
        // The nested SharedTweetContent type gets its own parser, while its enclosing
        // AudioSpaceShareContent is covered by the converter registered at the end.
        binder.registerParser(
                AudioSpaceShareContent.SharedTweetContent.class,
                JsonAudioSpaceSharedTweet.class,
                null);
        binder.registerParser(AudioSpaceSharing.class, JsonAudioSpaceSharing.class, null);
        binder.registerParser(
                AudioSpaceSharingsResponse.class, JsonAudioSpaceSharingsResponse.class, null);
        binder.registerParser(AudioSpaceTopic.class, JsonAudioSpaceTopic.class, null);
        binder.registerParser(
                AudioSpaceTopicCategory.class, JsonAudioSpaceTopicCategory.class, null);
        // AudioSpaceTopicItem is the only model class here imported from the rooms model package;
        // the rest come from this package.
        binder.registerParser(AudioSpaceTopicItem.class, JsonAudioSpaceTopicItem.class, null);
        binder.registerParser(
                BrowseSpaceTopicsCategories.class, JsonBrowseSpaceTopicsCategories.class, null);
        binder.registerParser(
                BrowseSpaceTopicsResponse.class, JsonBrowseSpaceTopicsResponse.class, null);
        binder.registerParser(
                RecommendedSpaceTopicsResponse.class,
                JsonRecommendedSpaceTopicsResponse.class,
                null);
        // A new AudioSpaceShareContentConverter is created on every register call, and this type
        // is bound as a converter rather than a parser.
        binder.registerConverter(AudioSpaceShareContent.class, new AudioSpaceShareContentConverter());
    }
}
