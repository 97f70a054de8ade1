/*
 * Contract for rows that take a label text and a nullable click listener.
 */
package unnamed

import android.view.View

interface ClickableRow {
    fun setClickListener(text: String, onClickListener: View.OnClickListener?)
}
