package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A pinned timeline's row in the pinned lists: its title and icon. */
data class PinnedViewState(
    @StringRes val pinnedString: Int,
    @DrawableRes val pinnedDrawable: Int
)
