/*
 * Reports the size and bitrate of a media file held on disk.
 */
package unnamed;

public class LocalMediaInfo implements MediaInfo {
    private final FileType mediaType;
    private final Media mediaFile;

    public LocalMediaInfo(FileType type, Media file) {
        mediaType = type;
        mediaFile = file;
    }

    @Override
    public long getSize() {
        return mediaFile.file.diskFile.length();
    }

    @Override
    public int getBitrate() {
        // Bitrate is read only for a video file that exists, and -1 otherwise; the casts throw
        // ClassCastException unless the media is a MediaAttachment whose file is a
        // MediaFileSource.
        return mediaFile.file.diskFile.exists() && mediaType == FileType.VIDEO
                ? ((MediaFileSource)((MediaAttachment)mediaFile).file).bitrate
                : -1;
    }
}
