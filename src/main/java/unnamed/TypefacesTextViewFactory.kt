/*
 * Supplies the TextView factory that creates the TypefacesTextView used by Text's legacy rendering
 * path.
 */
package unnamed

import android.content.Context
import com.twitter.ui.components.text.legacy.TypefacesTextView

internal val TypefacesTextViewFactory = { context: Context -> TypefacesTextView(context) }
