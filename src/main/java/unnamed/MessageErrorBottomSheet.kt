/*
 * Bottom-sheet dialog that shows an error message and a close button. The constructor inflates the
 * layout, opens the sheet expanded and wires the close button to dismiss. It sets the message when
 * a resource id is given. If an observer is passed, each dismissal is reported to it as
 * HangUpConfirmState.Cancel.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observer

class MessageErrorBottomSheet(context: Context, messageErrorRes: Int,
                              eventEmitter: Observer<HangUpConfirmState>? = null) : BaseDialog(context, R.style.BottomSheetDialogTheme) {
    private val contentView: View = layoutInflater.inflate(R.layout.message_error_bottom_sheet, null, false)

    init {
        setContentView(this.contentView)
        setExpanded(true)
        this.findViewById<TypefacesTextView?>(R.id.close_button)?.setOnClickListener { onCloseClick(it) }
        this.findViewById<TypefacesTextView?>(R.id.message_error_text)?.let {
            // 0 means no resource, so the layout's own text is kept.
            if (messageErrorRes != 0) it.setText(messageErrorRes)
        }
        // Without an emitter no dismiss listener is set here, so dismissals go unreported.
        eventEmitter?.let { emitter ->
            super.setOnDismissListener { emitDismissEvent(emitter, it) }
        }
    }

    private fun emitDismissEvent(eventEmitter: Observer<HangUpConfirmState>, di: DialogInterface) {
        eventEmitter.onNext(HangUpConfirmState.Cancel)
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }
}
