/*
 * Wraps an Intent as typed arguments. The Builder writes media metadata into its intent as a
 * serialized extra, and buildArgs then wraps that intent.
 */
package unnamed;

import android.content.Intent;

import com.twitter.app.common.base.IntentArgs;

public class MediaMetadataArgs extends IntentArgs {
    private MediaMetadataArgs(Intent intent) {
        super(intent);
    }

    public static final class Builder extends IntentArgs.ArgsBuilder<MediaMetadataArgs, Builder> {

        @Override
        protected MediaMetadataArgs buildArgs() {
            return new MediaMetadataArgs(intent);
        }

        public Builder setMediaMetadata(MediaMetadata mediaMetadata) {
            // Stored under the media_monetization_metadata key with MediaMetadata.SERIALIZER, so
            // readers must use the same key and serializer.
            IntentExtras.putSerializable(intent, "media_monetization_metadata", mediaMetadata, MediaMetadata.SERIALIZER);
            return this;
        }
    }
}
