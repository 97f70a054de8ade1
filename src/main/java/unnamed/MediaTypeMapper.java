package unnamed;

public class MediaTypeMapper {

    /**
     * Passes the size and the media type of a media file to the builder.
     * @param builder the builder
     * @param mediaFile the media file and its type
     * @return the {@link MediaBuilder} returned by the builder
     */
    public static MediaBuilder applyMedia(MediaBuilder builder, MediaFile mediaFile) {
        return builder.withMedia(mediaFile.file.length(), toMediaType(mediaFile.mediaType));
    }

    private static MediaType toMediaType(FileType fileType) {
        // A null fileType throws NullPointerException from the switch.
        switch (fileType) {
            case ANIMATED_GIF :
                return MediaType.ANIMATED_GIF;
            case IMAGE :
                return MediaType.IMAGE;
            case VIDEO :
                return MediaType.VIDEO;
            // Any other FileType, including values added later, maps to UNKNOWN instead of
            // failing.
            default:
                return MediaType.UNKNOWN;
        }
    }
}
