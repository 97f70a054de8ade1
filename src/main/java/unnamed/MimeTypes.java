package unnamed;

import java.util.Locale;
import java.util.Map;

/** Maps file extensions to MIME types. */
public class MimeTypes {
  public static final Map<String, String> extensionToMimeType =
      Map.of("mkv", "video/x-matroska", "glb", "model/gltf-binary");

  /** Returns the file extension or {@code null} if it can't be determined. */
  private static String getFileExtension(String fileName) {
    int lastDot = fileName.lastIndexOf('.');
    // Null for no dot or a trailing dot; "a.tar.gz" gives "gz", ".mkv" gives "mkv".
    return (lastDot >= 0 && lastDot != fileName.length() - 1)
        ? fileName.substring(lastDot + 1) : null;
  }

  /**
   * Returns the MIME type based on the given file's extension.
   *
   * @param fileName the file name whose MIME type is to be determined.
   * @return the MIME type, or {@code null} if it can't be determined.
   */
  public static String getMimeType(String fileName) {
    String extension = getFileExtension(fileName);
    if (extension == null) {
      return null;
    }
    // Locale.US keeps lowercasing independent of the device locale, e.g. Turkish dotted I.
    String lowerCaseExtension = extension.toLowerCase(Locale.US);
    String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCaseExtension);
    // The local map is consulted only when the system lookup misses.
    if (mimeType == null) {
      // if it's still null, try another source
      mimeType = extensionToMimeType.get(lowerCaseExtension);
    }
    return mimeType;
  }

  public static boolean isVideoMimeType(String mimeType) {
    // Null-safe; the prefix check is case-sensitive.
    return mimeType != null && mimeType.startsWith("video/");
  }
}
