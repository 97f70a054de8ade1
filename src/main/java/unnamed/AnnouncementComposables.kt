/*
 * Holds three reusable composable lambdas. Two show localized announcement text from string
 * resources, and the third draws the announcement icon in a WeightedLayoutScope receiver.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object AnnouncementComposables {

    val announcementTitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.announcement_title))
    }

    val announcementLabelLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.announcement_label))
    }

    val announcementOverlayLambda: @Composable WeightedLayoutScope.() -> Unit = {
        IconComponents.Icon(R.drawable.ic_announcement)
    }
}
