package unnamed;

import java.io.File;

/**
 * Callback that receives files and is told when no more files follow.
 */
public interface FileCallback {

    void onFile(String sourceIdentifier, String identifier, File file);

    /**
     * Called after the last file; no onFile calls follow.
     */
    void onComplete();
}
