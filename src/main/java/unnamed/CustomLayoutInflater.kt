/*
 * Wraps a LayoutInflater by handing it straight to LayoutInflaterHolder.
 */
package unnamed

import android.view.LayoutInflater

class CustomLayoutInflater(layoutInflater: LayoutInflater) : LayoutInflaterHolder(layoutInflater)
