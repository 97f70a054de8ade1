/*
 * Wraps the button in a CheckedChangeObservable and returns it as a boolean ValueObservable.
 */
package unnamed

import android.widget.CompoundButton

public fun CompoundButton.checkedChanges(): ValueObservable<Boolean> = CheckedChangeObservable(this)
