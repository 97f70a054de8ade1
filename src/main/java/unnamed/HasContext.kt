package unnamed

import android.content.Context

/** An object that can provide a [Context]. */
interface HasContext : ContextHolder {
  /** A [Context] related to this object. */
  val context: Context
}
