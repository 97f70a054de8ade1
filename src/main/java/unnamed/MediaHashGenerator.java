/*
 * Computes an MD5 hex digest of a media item's file and stores it on that file. generateHash
 * computes only when StatusFilter.isActive accepts the item's config and returns null otherwise;
 * generateHashAsync runs that path on BackgroundExecutor and passes the result to setMd5Hash.
 * Start, success or error goes to the supplied tracker.
 */
package unnamed;

import java.io.FileInputStream;
import java.security.MessageDigest;

public class MediaHashGenerator implements MediaHasher {
    /**
     * Computes an MD5 sum by reading the file in chunks of 1 KB.
     **/
    private static String computeMd5(final MediaFile file, final MediaHashTracker performanceTracker) {
        // Hashing reads the whole file, so it must run off the main thread; generateHashAsync
        // meets this through BackgroundExecutor.
        Assertions.assertNotMainThread();
        performanceTracker.onStart();
        FileInputStream fis = null;
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file.file);
            byte[] buffer = new byte[1024];
            int nbRead;
            // Only the nbRead bytes actually filled are digested, so a short final chunk does not
            // mix in stale buffer bytes.
            while ((nbRead = fis.read(buffer)) != -1) {
                md5.update(buffer, 0, nbRead);
            }
            performanceTracker.onSuccess();
            return HexUtils.toHexString(md5.digest());
        } catch (final Exception ex) {
            performanceTracker.onError(ex);
            ErrorReporter3.report(new Exception(ex + " while generating media hash"));
        } finally {
            if (fis != null) {
                IoUtils.closeQuietly(fis);
            }
        }
        // Reached only after an exception, so the caller receives null.
        return null;
    }

    private void storeMediaHash(MediaItem3 item) throws Exception {
        // A null from generateHash is stored as is.
        item.file.setMd5Hash(generateHash(item, MediaHashTracker.DEFAULT));
    }

    @Override
    public void generateHashAsync(final MediaItem3
                              item) {
        BackgroundExecutor.execute(() -> storeMediaHash(item));
    }

    @Override
    public String generateHash(MediaItem3 item,
                          MediaHashTracker performanceTracker) {
        if (StatusFilter.isActive(item.getConfig())) {
            return computeMd5(item.file, performanceTracker);
        }
        return null;
    }
}
