/*
 * Chooses a media model by the file's type. Images get an ImageMediaModel whose target dimension,
 * quality and byte limit depend on the destination. Every other type gets a DefaultMediaModel that
 * wraps the file.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

/**
 * Default implementation of the {@link MediaModelProvider} interface
 */
public class MediaModelFactory implements MediaModelProvider {

    @Override
    public MediaModel create(
            Context ctx, MediaFile mediaFile, MediaDestination destination, UserIdentifier owner) {
        switch (mediaFile.mediaType) {
            case IMAGE:
                int quality, dim, size;
                switch (destination) {
                    case AVATAR:
                        dim = 400;
                        quality = 80;
                        size = 700 * 1024; // 700KB
                        break;
                    case HEADER:
                        dim = 1500;
                        quality = 80;
                        size = 5 * 1024 * 1024; // 5MB
                        break;
                    default:
                        // Any other destination takes quality and dimension from
                        // PhotoUploadQualityHelper for this context.
                        SafePair<Integer, Integer> qualityDimension =
                                PhotoUploadQualityHelper.getQualityAndDimension(ctx);
                        quality = qualityDimension.getFirst().intValue();
                        dim = qualityDimension.getSecond().intValue();

                        // DMs cap the dimension at 2048. A helper value of 4096 becomes 2048,
                        // while 1024 stays 1024.
                        if (destination == MediaDestination.DM) {
                            dim = Math.min(dim, 2048);
                        }

                        size = 5 * 1024 * 1024; // 5MB
                }

                // The cast requires every IMAGE file to be a MediaFileRef; any other IMAGE file
                // throws ClassCastException here.
                return new ImageMediaModel(ctx, dim, quality, size, (MediaFileRef) mediaFile, owner);
            default:
                return new DefaultMediaModel(mediaFile);
        }
    }
}
