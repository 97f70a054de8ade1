package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Describes a one-button dialog by its texts (resource ids), the tag it is shown under and an
 * optional icon. A data class, so equal descriptors are one dialog.
 */
data class FragmentDescriptor(
    @StringRes val title: Int,
    val tag: String,
    @StringRes val message: Int,
    @StringRes val positiveButtonLabel: Int,
    @DrawableRes val iconRes: Int? = null
)
