/*
 * Wraps an inflated entity row layout and exposes setters that push text, visibility, padding,
 * background, accessibility label, click and toggle listeners into its child views. The companion
 * create looks up each child by id in the container, so the holder works only with layouts that
 * carry those ids. The title view and the description divider may be absent, and their setters
 * then do nothing. The education dialog is shown through the injected delegate rather than by the
 * holder itself.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.twitter.ui.components.button.legacy.ToggleTwitterButton

class EntityRowViewHolder(
    private val container: View,
    private val entityName: TextView,
    private val description: TextView,
    private val descriptionDivider: View?,
    private val button: ToggleTwitterButton,
    private val title: TextView?,
    private val educationDialogFragmentDelegate: DialogFragmentDelegate,
    private val entityRowView: LinearLayout
) : ViewProvider {

    /**
     * The container given at construction is the root that ViewProvider callers receive.
     */
    override fun getView(): View = container

    fun showEducationDialog(entityName: String) {
        educationDialogFragmentDelegate.show(entityName)
    }

    fun setEntityName(name: String) {
        entityName.text = name
    }

    fun setTitle(text: String?) {
        // When the layout has no title view, this call does nothing.
        title?.setTextOrHide(text)
    }

    fun setEntityRowPadding(padding: Int) {
        entityRowView.setPadding(padding, padding, padding, padding)
    }

    fun setEntityRowBackground(background: Int?) {
        // A null resource id clears the background rather than keeping the previous one; the
        // drawable is resolved with the container's context.
        entityRowView.background = background?.let { ContextCompat.getDrawable(getView().context, it) }
    }

    fun setEntityRowAccessibilityAction(actionString: String) {
        entityRowView.setAccessibilityActionLabel(actionString)
    }

    fun setDescription(description: String?) {
        this.description.setTextOrHide(description)
        // The divider follows the description: for null or "" it is GONE, otherwise VISIBLE, so a
        // row with no description shows no stray separator.
        descriptionDivider?.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setEntityRowClickListener(listener: View.OnClickListener) {
        entityRowView.setOnClickListener(listener)
    }

    fun setButtonContentDescription(contentDescription: String) {
        button.contentDescription = contentDescription
    }

    fun setButtonToggledOn(toggledOn: Boolean) {
        button.setToggledOn(toggledOn)
    }

    fun setButtonToggleInterceptListener(listener: ToggleTwitterButton.OnToggleInterceptListener) {
        button.setOnToggleInterceptListener(listener)
    }

    companion object {
        fun create(
            container: View,
            educationDialogFragmentDelegate: DialogFragmentDelegate
        ) = EntityRowViewHolder(
            container,
            container.findViewById(EntityRowIds.entity_name),
            container.findViewById(EntityRowIds.description),
            container.findViewById(EntityRowIds.description_divider),
            container.findViewById(EntityRowIds.button),
            container.findViewById(EntityRowIds.title),
            educationDialogFragmentDelegate,
            container.findViewById(EntityRowIds.entity_row)
        ).apply {
            // setImageResource must run first, because the tint is applied to the drawable it has
            // just set, and the result then replaces the image.
            container.findViewById<ImageView>(EntityRowIds.icon).apply {
                setImageResource(Drawables.entity_row_icon)
                val tinted = DrawableFactory.tint(drawable, -0x1)
                setImageDrawable(tinted)
            }
        }


    }
}
