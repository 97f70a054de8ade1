/*
 * Holds the raw JSON shape of an audio space as public fields filled by its mapper, and turns them
 * into an AudioSpace2 through toModel. Field initializers are the values kept when a key is absent
 * from the input. A key that is present with JSON null overrides them with null, and an array
 * field also becomes null for any non-array value.
 */
package com.twitter.fleets.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Collections;
import java.util.List;

import unnamed.AudioSpace2;
import unnamed.AudioSpaceGuest;
import unnamed.NarrowCastSpaceType;
import unnamed.NotificationUserModelBase;
import unnamed.InterestTopic;
import unnamed.UnhydratedAudioSpaceSocialProof;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAudioSpace extends NotificationUserModelBase<AudioSpace2> {

    @JsonField
    public List<Long> adminTwitterUserIds;
    @JsonField
    public String broadcastId = "";
    @JsonField
    public String title = null;
    @JsonField
    public List<Long> listenerIds;
    @JsonField
    public List<AudioSpaceGuest> guests;
    @JsonField
    public Integer totalParticipating = null;
    @JsonField
    public List<UnhydratedAudioSpaceSocialProof> socialProofs;
    @JsonField
    public List<InterestTopic> topics;
    @JsonField
    public List<Long> speakersWhoSharedTweet;
    @JsonField
    public Integer numTweetsWithSpaceLink = 0;

    @JsonField
    public String state = "";

    @JsonField
    public String scheduledStart = null;
    @JsonField
    public String start = null;

    @JsonField
    public Integer conversationControls = 0;

    @JsonField
    public Boolean isEmployeeOnly = false;

    /**
     * A narrowCastSpaceType equal to this value selects Narrow; anything else, including the
     * default 0, selects Default.
     */
    private static final Integer NARROW_CAST_TYPE_VALUE = Integer.valueOf(2);
    @JsonField
    public Integer narrowCastSpaceType = 0;

    @JsonField
    public Boolean disallowJoin = false;

    /**
     * equals is called on the constant, so a null argument returns Default instead of throwing.
     */
    private static NarrowCastSpaceType toSpaceType(Integer narrowCastValue) {
        if (NARROW_CAST_TYPE_VALUE.equals(narrowCastValue)) {
            return NarrowCastSpaceType.Narrow.INSTANCE;
        } else {
            return NarrowCastSpaceType.Default.INSTANCE;
        }
    }

    /**
     * Replaces null with the shared immutable empty list rather than allocating a new one.
     */
    private static <T> List<T> emptyIfNull(List<T> list) {
        return (list == null) ? Collections.emptyList() : list;
    }

    /**
     * Null lists become empty lists, and the narrow-cast integer becomes a space type. Every other
     * value passes through as it is and can be null; for example, totalParticipating is null
     * whenever its key was missing or null.
     */
    @Override
    public AudioSpace2 toModel() {
        return new AudioSpace2(
                broadcastId,
                title,
                emptyIfNull(adminTwitterUserIds),
                emptyIfNull(listenerIds),
                emptyIfNull(guests),
                emptyIfNull(socialProofs),
                emptyIfNull(topics),
                emptyIfNull(speakersWhoSharedTweet),
                numTweetsWithSpaceLink,
                totalParticipating,
                conversationControls,
                state,
                isEmployeeOnly,
                start,
                scheduledStart,
                toSpaceType(narrowCastSpaceType),
                disallowJoin);
    }
}
