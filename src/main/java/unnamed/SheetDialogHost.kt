/*
 * Builds its dialog through an injectable factory, and the no-argument constructor supplies the
 * default bottom-sheet factory.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A dialog fragment whose dialog is a bottom sheet created by [DialogFactory].
 */
class SheetDialogHost : BaseDialogFragment {
    private val dialogFactory: DialogFactory

    constructor(dialogFactory: DialogFactory) : super(dialogFactory) {
        this.dialogFactory = dialogFactory
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so one is kept here.
     */
    constructor() : this(DialogFactory())

    class DialogFactory : DialogCreator<Activity, Int, Dialog> {
        // second is passed as the BottomSheetDialog theme resource.
        override fun create(first: Activity, second: Int): Dialog {
            return object : BottomSheetDialog(first, second) {}
        }
    }
}
