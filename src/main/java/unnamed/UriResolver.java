/*
 * Resolves URI references as text and parses to Uri only in resolveUri. splitUriOffsets marks
 * where scheme, authority, path and query end, and resolve uses those offsets to choose which base
 * prefix to keep. removeDotSegments then edits the combined path in place. Null inputs are treated
 * as empty strings.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Resolves a reference against a base URI string and removes "." and ".." path segments.
 */
public final class UriResolver {

    // 0 - end of scheme, 1 - end of authority, 2 - end of path, 3 - end of URI without fragment.
    private static int[] splitUriOffsets(String uri) {
        int[] offsets = new int[4];
        if (TextUtils.isEmpty(uri)) {
            offsets[0] = -1;
            return offsets;
        }
        int end = uri.length();
        int fragmentStart = uri.indexOf('#');
        if (fragmentStart != -1) {
            end = fragmentStart;
        }
        int pathStart = uri.indexOf('?');
        if (pathStart == -1 || pathStart > end) {
            pathStart = end;
        }
        int pathEnd = uri.indexOf('/');
        if (pathEnd == -1 || pathEnd > pathStart) {
            pathEnd = pathStart;
        }
        int schemeEnd = uri.indexOf(':');
        // A colon after the first slash belongs to the path, so "a/b:c" has no scheme.
        if (schemeEnd > pathEnd) {
            schemeEnd = -1;
        }
        // An authority exists only when "//" directly follows the scheme or starts the string;
        // without one, the authority end sits right after the colon.
        boolean correctScheme = schemeEnd + 2 < pathStart
                && uri.charAt(schemeEnd + 1) == '/'
                && uri.charAt(schemeEnd + 2) == '/';
        int authorityEnd;
        if (correctScheme) {
            authorityEnd = uri.indexOf('/', schemeEnd + 3);
            if (authorityEnd == -1 || authorityEnd > pathStart) {
                authorityEnd = pathStart;
            }
        } else {
            authorityEnd = schemeEnd + 1;
        }
        offsets[0] = schemeEnd;
        offsets[1] = authorityEnd;
        offsets[2] = pathStart;
        offsets[3] = end;
        return offsets;
    }

    private static String removeDotSegments(StringBuilder path, int start, int end) {
        if (start >= end) {
            // empty path
            return path.toString();
        }

        // A leading slash is kept, and segment scanning starts after it.
        if (path.charAt(start) == '/') {
            start++;
        }

        int s = start;
        int e = start;
        while (e <= end) {
            int next;
            if (e == end) {
                next = e;
            } else if (path.charAt(e) != '/') {
                e++;
                continue;
            } else {
                next = e + 1;
            }

            if (e == s + 1 && path.charAt(s) == '.') {
                // "." segment
                path.delete(s, next);
                end -= next - s;
            } else {
                if (e == s + 2 && path.charAt(s) == '.' && path.charAt(s + 1) == '.') {
                    // ".." segment: also drops the segment before it
                    s -= 2;
                    e = path.lastIndexOf("/", s) + 1;
                    int prev = e > start ? e : start;
                    path.delete(prev, next);
                    end -= next - prev;
                } else {
                    e++;
                }
                s = e;
            }
            e = s;
        }

        return path.toString();
    }

    public static String resolve(String base, String reference) {
        final StringBuilder builder = new StringBuilder();
        if (base == null) {
            base = "";
        }
        if (reference == null) {
            reference = "";
        }
        int[] refOffsets = splitUriOffsets(reference);
        // A reference with its own scheme is used whole, with only its path cleaned.
        if (refOffsets[0] != -1) {
            builder.append(reference);
            removeDotSegments(builder, refOffsets[1], refOffsets[2]);
            return builder.toString();
        }
        int[] baseOffsets = splitUriOffsets(base);
        if (refOffsets[3] == 0) {
            builder.append(base, 0, baseOffsets[3]);
            builder.append(reference);
            return builder.toString();
        }
        // A query-only reference replaces the base query and fragment, keeping the base through
        // its path.
        if (refOffsets[2] == 0) {
            builder.append(base, 0, baseOffsets[2]);
            builder.append(reference);
            return builder.toString();
        }
        // A network-path reference such as "//host/p" keeps only the base scheme and colon.
        if (refOffsets[1] != 0) {
            int pos1 = baseOffsets[0] + 1;
            builder.append(base, 0, pos1).append(reference);
            return removeDotSegments(builder, pos1 + refOffsets[1], pos1 + refOffsets[2]);
        }
        if (reference.charAt(refOffsets[1]) == '/') {
            builder.append(base, 0, baseOffsets[1]).append(reference);
            return removeDotSegments(builder, baseOffsets[1], baseOffsets[1] + refOffsets[2]);
        }
        boolean segmentEmpty = baseOffsets[0] + 2 < baseOffsets[1] && baseOffsets[1] == baseOffsets[2];
        if (segmentEmpty) {
            builder.append(base, 0, baseOffsets[1]).append('/').append(reference);
            return removeDotSegments(builder, baseOffsets[1], baseOffsets[1] + 1 + refOffsets[2]);
        }
        int lastSlash = base.lastIndexOf('/', baseOffsets[2] - 1);
        int prefixEnd = lastSlash == -1 ? baseOffsets[1] : lastSlash + 1;
        builder.append(base, 0, prefixEnd).append(reference);
        return removeDotSegments(builder, baseOffsets[1], prefixEnd + refOffsets[2]);
    }

    public static Uri resolveUri(String base, String reference) {
        return Uri.parse(resolve(base, reference));
    }
}
