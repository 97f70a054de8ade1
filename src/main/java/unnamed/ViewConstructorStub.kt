/*
 * Declares an empty class with the ViewConstructor lint warning suppressed.
 */
package unnamed

import android.annotation.SuppressLint

@SuppressLint("ViewConstructor")
class ViewConstructorStub
