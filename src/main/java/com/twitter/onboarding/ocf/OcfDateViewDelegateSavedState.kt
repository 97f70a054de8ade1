/*
 * Saves and restores an OcfDateViewDelegate's selectedDate as part of the parent ParcelableState,
 * and supplies the CREATOR that rebuilds the state from a Parcel.
 */
package com.twitter.onboarding.ocf

import android.os.Parcel
import android.os.Parcelable
import com.twitter.savedstate.ParcelableState
import java.io.IOException
import unnamed.AutoSavedState
import unnamed.CalendarDate
import unnamed.Input
import unnamed.Output

@AutoSavedState
open class `OcfDateViewDelegate$SavedState`<OBJ : OcfDateViewDelegate> : ParcelableState<OBJ> {
    protected constructor(parcel: Parcel) : super(parcel)

    constructor(delegate: OBJ) : super(delegate)

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun deserializeValue(input: Input, delegate: OBJ) =
        (super.deserializeValue(input, delegate)).apply {
            // Reads back and discards the boolean that serializeValue writes before the date.
            // These reads must stay in the same order as the writes, or selectedDate would be read
            // from the wrong position.
            input.readBoolean()
            selectedDate = input.readNullable(CalendarDate.SERIALIZER)
        }

    @Throws(IOException::class)
    override fun serializeValue(output: Output, delegate: OBJ) {
        super.serializeValue(output, delegate)
        // A constant true is written before the nullable date, which holds nothing when no date is
        // selected.
        output.writeBoolean(true)
        output.writeNullable(delegate.selectedDate, CalendarDate.SERIALIZER)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`OcfDateViewDelegate$SavedState`<OcfDateViewDelegate>> =
            object : Parcelable.Creator<`OcfDateViewDelegate$SavedState`<OcfDateViewDelegate>> {
                override fun createFromParcel(source: Parcel) =
                    `OcfDateViewDelegate$SavedState`<OcfDateViewDelegate>(source)

                override fun newArray(size: Int) = arrayOfNulls<`OcfDateViewDelegate$SavedState`<OcfDateViewDelegate>>(
                    size
                )
            }
    }
}
