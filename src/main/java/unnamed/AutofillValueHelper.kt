package unnamed

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

/**
 * Forwards calls to the autofill APIs of [AutofillValue] and [ViewStructure].
 */
object AutofillValueHelper {
    /** @see [AutofillValue.isText] */
    fun isText(value: AutofillValue) =
        value.isText

    /** @see [AutofillValue.isDate] */
    fun isDate(value: AutofillValue) =
        value.isDate

    /** @see [AutofillValue.isList] */
    fun isList(value: AutofillValue) =
        value.isList

    /** @see [AutofillValue.isToggle] */
    fun isToggle(value: AutofillValue) =
        value.isToggle

    /** @see [AutofillValue.getTextValue] */
    fun getTextValue(value: AutofillValue): CharSequence =
        value.textValue

    /** @see [ViewStructure.getAutofillId] */
    fun getAutofillId(structure: ViewStructure): AutofillId? =
        structure.autofillId

    /** @see [ViewStructure.setAutofillId] */
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) =
        structure.setAutofillId(parent, virtualId)

    /** @see [ViewStructure.setAutofillHints] */
    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) =
        structure.setAutofillHints(hints)

    /** @see [ViewStructure.setAutofillType] */
    fun setAutofillType(structure: ViewStructure, autofillType: Int) =
        structure.setAutofillType(autofillType)
}
