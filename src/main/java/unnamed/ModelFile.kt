/*
 * Wraps a file as a MediaFile of type MODEL_3D_GLB, with no md5.
 */
package unnamed

import android.net.Uri
import java.io.File

public class ModelFile(
    file: File,
    size: Size3,
    md5: String?,
    contentUri: Uri?
) : MediaFile(file, size, MediaType.MODEL_3D_GLB, md5, contentUri) {
    public companion object {
        public fun create(file: File, contentUri: Uri?): ModelFile? {
            Assertions.checkThread()
            val size = Size3.ofSquare(file.length().toInt())
            // Returns null when Size3.ofSquare of the file length gives an empty size, so callers
            // must handle a missing model.
            return if (!size.isEmpty()) ModelFile(file, size, null, contentUri) else null
        }

        public fun createFromFile(file: File): ModelFile? {
            return create(file, null)
        }
    }
}
