package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Digester {
    public static MessageDigest digest;

    public final Object lock = new Object();

    /**
     * @param input A string to hash
     * @return An array of bytes
     */
    public abstract byte[] computeHash(String input);

    /**
     * Get the shared instance of the MD5 MessageDigest, creating it if needed.
     *
     * @return The MD5 MessageDigest, or null if it could not be created.
     */
    public final MessageDigest getDigest() {
        synchronized (lock) {
            if (digest != null) {
                return digest;
            }
            int k = 0;
            // The loop always makes two attempts, and a later success replaces an earlier one.
            // null is returned only when both fail, and later calls reuse the cached instance.
            while (k < 2) {
                try {
                    MessageDigest instance = MessageDigest.getInstance("MD5");
                    digest = instance;
                } catch (NoSuchAlgorithmException e) {
                }
                k++;
            }
            return digest;
        }
    }
}
