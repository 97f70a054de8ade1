package unnamed

import android.view.LayoutInflater

/**
 * Holds the layout inflater that its subclass inflates views with.
 */
open class LayoutInflaterHolder(val layoutInflater: LayoutInflater)
