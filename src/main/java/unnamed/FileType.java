package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The kind of a media file, with its file extension and MIME type. ANY, WITH_VIDEO and
 * WITHOUT_VIDEO are the choices that a media picker is opened with.
 */
public enum FileType {
    UNKNOWN("unknown", "", "application/octet-stream"),
    IMAGE("photo", "jpg", "image/jpeg"),
    ANIMATED_GIF("animated_gif", "gif", "image/gif"),
    GIF_PREVIEW("gif_preview", "jpg", "image/jpeg"),
    VIDEO("video", "mp4", "video/mp4"),
    AUDIO("audio", "m4a", "audio/mp4"),
    SVG("svg", "svg", "image/svg+xml"),
    ANY("any", "", "*/*"),
    WITH_VIDEO("with_video", "", "*/*"),
    WITHOUT_VIDEO("without_video", "", "image/*");

    /** The types of actual media files. */
    public static final List<FileType> TYPES =
            Collections.unmodifiableList(Arrays.asList(IMAGE, ANIMATED_GIF, VIDEO, AUDIO, SVG));

    public final String typeName;
    public final String extension;
    public final String mimeType;

    FileType(String typeName, String extension, String mimeType) {
        this.typeName = typeName;
        this.extension = extension;
        this.mimeType = mimeType;
    }

    /** The type of a file, from the extension of its name or path; UNKNOWN when none matches. */
    public static FileType fromString(String fileName) {
        final int dot = fileName.lastIndexOf('.');
        final String ext = dot >= 0 ? fileName.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "webp":
            case "heic":
            case "bmp":
                return IMAGE;
            case "gif":
                return ANIMATED_GIF;
            case "mp4":
            case "mov":
            case "3gp":
            case "webm":
            case "mkv":
                return VIDEO;
            case "m4a":
            case "mp3":
            case "aac":
            case "ogg":
            case "wav":
                return AUDIO;
            case "svg":
                return SVG;
            default:
                return UNKNOWN;
        }
    }

    /** The type of a MIME type such as "video/mp4"; a file name is judged by its extension. */
    public static FileType fromMimeType(String mimeType) {
        final String mime = mimeType.toLowerCase(Locale.ROOT);
        if (mime.equals("image/gif")) {
            return ANIMATED_GIF;
        } else if (mime.equals("image/svg+xml")) {
            return SVG;
        } else if (mime.startsWith("image/")) {
            return IMAGE;
        } else if (mime.startsWith("video/")) {
            return VIDEO;
        } else if (mime.startsWith("audio/")) {
            return AUDIO;
        }
        return fromString(mime);
    }
}
