/*
 * Contract for showing, hiding or toggling an overlay and for notifying a listener of open, close,
 * selection and error events.
 */
package unnamed

interface OverlayController {
    fun setVisible(visible: Boolean)

    fun show()

    fun hide()

    interface Listener {
        fun onOpen()

        fun onClose()

        fun onSelect(config: AudioConfig)

        fun onError(data: AudioRecordingData)
    }

    fun setListener(listener: Listener)
}
