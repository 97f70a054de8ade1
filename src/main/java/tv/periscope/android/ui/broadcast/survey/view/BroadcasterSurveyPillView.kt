/*
 * A button that carries the text to send and switches between the selected and unselected text
 * colors.
 */
package tv.periscope.android.ui.broadcast.survey.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import unnamed.ColorIds2

class BroadcasterSurveyPillView(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    var textToSend = ""

    var chosen = false
        set(newValue) {
            // Setting the same value again does nothing; otherwise the color, the backing field
            // and the view's selected state change together.
            if (chosen != newValue) {
                if (newValue) {
                    setTextColor(resources.getColor(ColorIds2.selected))
                } else {
                    setTextColor(resources.getColor(ColorIds2.unselected))
                }
                field = newValue
                isSelected = newValue
            }
        }
}
