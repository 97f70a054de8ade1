/*
 * Holds a text input's saved view state, which is the superclass state plus an optional edit text
 * id, and writes it to a Parcel and reads it back in matching order. The CREATOR companion
 * rebuilds instances and passes the class loader through when the caller supplies one.
 */
package com.twitter.ui.components.textinput.core

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.customview.view.AbsSavedState

class `HorizonTextInputView$SavedState` : AbsSavedState {
    var editTextId: Int? = null

    /**
     * Reads one int after the superclass state, the same order writeToParcel uses; View.NO_ID
     * stands for a null editTextId.
     */
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        editTextId = source.readInt().takeIf { it != View.NO_ID }
    }

    /**
     * Used when saving state; editTextId stays null until the caller sets it.
     */
    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // A null id is written as View.NO_ID, so an id equal to View.NO_ID also reads back as
        // null.
        out.writeInt(editTextId ?: View.NO_ID)
    }

    companion object CREATOR : Parcelable.ClassLoaderCreator<`HorizonTextInputView$SavedState`> {
        override fun createFromParcel(source: Parcel): `HorizonTextInputView$SavedState` {
            return `HorizonTextInputView$SavedState`(source, null)
        }

        override fun createFromParcel(source: Parcel, loader: ClassLoader?): `HorizonTextInputView$SavedState` {
            return `HorizonTextInputView$SavedState`(source, loader)
        }

        override fun newArray(size: Int): Array<`HorizonTextInputView$SavedState`?> {
            return arrayOfNulls<`HorizonTextInputView$SavedState`>(size)
        }
    }
}
