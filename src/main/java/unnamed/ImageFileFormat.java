/*
 * Maps a path or URL to an image format; UNKNOWN lists no extensions, so the loop never picks it
 * and it is only the fallback.
 */
package unnamed;

import android.net.Uri;

import java.util.Locale;

/**
 * The encoding of an image, read from the extension of its path or from its URL's format
 * parameter.
 */
public enum ImageFileFormat {
    JPEG("jpg", "jpeg"),
    PNG("png"),
    GIF("gif"),
    WEBP("webp"),
    UNKNOWN;

    private final String[] extensions;

    ImageFileFormat(String... extensions) {
        this.extensions = extensions;
    }

    public static ImageFileFormat fromPath(String path) {
        if (path == null) {
            return UNKNOWN;
        }
        Uri uri = Uri.parse(path);
        String name = uri.getPath() != null ? uri.getPath() : path;
        String ext = name.substring(name.lastIndexOf('.') + 1);
        if (ext.length() == name.length() && uri.isHierarchical()) {
            String format = uri.getQueryParameter("format");
            ext = format != null ? format : "";
        }
        ext = ext.toLowerCase(Locale.ENGLISH);
        for (ImageFileFormat format : values()) {
            for (String e : format.extensions) {
                if (e.equals(ext)) {
                    return format;
                }
            }
        }
        return UNKNOWN;
    }
}
