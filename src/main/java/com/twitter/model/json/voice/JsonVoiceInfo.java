/*
 * JSON model for a voice clip's audio-space data, filled by the generated mapper, with camelCase
 * fields written as snake_case keys (totalDurationMillis becomes total_duration_millis).
 */
package com.twitter.model.json.voice;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.VoiceInfo;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonVoiceInfo extends NotificationUserModelBase<VoiceInfo> {
    @JsonField
    public String audioSpaceId;

    @JsonField
    public String audioSpaceTitle;

    @JsonField
    public int clipIndex;

    @JsonField
    public int numberOfClips;

    @JsonField
    public long totalDurationMillis;

    /**
     * Copies all five fields into a VoiceInfo; keys absent from the JSON reach the builder as null
     * strings or zero numbers.
     */
    @Override
    public VoiceInfo build() {
        VoiceInfo.Builder builder = new VoiceInfo.Builder();
        builder.setClipIndex(clipIndex);
        builder.setNumberOfClips(numberOfClips);
        builder.setTotalDurationMillis(totalDurationMillis);
        builder.setAudioSpaceId(audioSpaceId);
        builder.setAudioSpaceTitle(audioSpaceTitle);
        return builder.build();
    }
}
