/*
 * Bundles a shutter completion subject, a bitmap result and whether the preview should pause. The
 * secondary constructor fills the shutter subject from CompletableSubject.S().
 */
package unnamed

import android.graphics.Bitmap

class PreviewState(
        val shutterSubject: CompletableSubject,
        val bitmapSubject: BitmapResult<Bitmap>,
        val pausePreview: Boolean
) {

    constructor(bitmapSubject: BitmapResult<Bitmap>, pausePreview: Boolean) : this(
            shutterSubject = CompletableSubject.S(),
            bitmapSubject = bitmapSubject,
            pausePreview = pausePreview)

}
