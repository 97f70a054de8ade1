/*
 * Fills the views of a dashboard earning row. It formats timestamps, picks the date's visibility,
 * text and colour from the broadcast state, and shows URL preview images with a "+N" counter. It
 * also shows ticket sales text and picks a title with fallbacks. The functions keep no state, and
 * each one resets visibility before setting it, so a reused view does not keep its earlier state.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.twitter.creator.impl.settings.dashboard.DashboardViewModel
import com.twitter.creator.impl.settings.dashboard.model.DashboardEarningItem
import com.twitter.media.ui.fresco.FrescoMediaImageView
import java.text.SimpleDateFormat
import java.util.Date

// These functions deal only with the binding of the views.

@SuppressLint("SimpleDateFormat")
fun formatEarningDate(timestamp: Long, context: Context): String {
    // Timestamps from today use their own date format
    return if (DateUtils.isToday(timestamp)) {
        // DateUtils.isToday checks against the device's current day, so the same timestamp is
        // formatted differently depending on when it is shown.
        SimpleDateFormat(context.getString(R.string.earning_date_format_today)).format(Date(timestamp))
    } else {
        SimpleDateFormat(context.getString(R.string.earning_date_format)).format(Date(timestamp))
    }
}

/**
 * Each predicate is a plain equality check on the state.
 */
fun isCanceled(state: BroadcastState2) = state == BroadcastState2.CANCELED
fun isRunning(state: BroadcastState2) = state == BroadcastState2.RUNNING
fun isRefunded(state: BroadcastState2) = state == BroadcastState2.REFUNDED
fun isPublished(state: BroadcastState2) = state == BroadcastState2.PUBLISHED

fun bindEarningItem(
    item: DashboardEarningItem,
    earningDate: AppCompatTextView,
    cancelledItem: AppCompatTextView,
    context: Context
) {
    cancelledItem.visibility = View.GONE
    earningDate.visibility = View.INVISIBLE
    earningDate.text = formatEarningDate(item.timestamp, context)
    // The default colour is set first, so only the final fallback branch swaps in the highlight
    // colour.
    earningDate.setTextColor(context.resources.getColor(ColorIds2.earning_date_text))
    // Canceled shows only the cancelled label and keeps the date INVISIBLE, so it still takes up
    // space. Published shows the formatted date, and Running replaces it with the in-progress
    // text. Any other state, such as REFUNDED, shows the date in the highlight colour.
    if (isCanceled(item.state)) {
        cancelledItem.visibility = View.VISIBLE
    } else if (isPublished(item.state)) {
        earningDate.visibility = View.VISIBLE
    } else if (isRunning(item.state)) {
        earningDate.text = context.getString(R.string.earning_in_progress)
        earningDate.visibility = View.VISIBLE
    } else {
        earningDate.visibility = View.VISIBLE
        earningDate.setTextColor(resolveAttributeColor(context, R.attr.earning_date_highlight))
    }
}

/**
 * Pairs views with URLs by index. Views with no URL, or with a null one, stay GONE. For five URLs,
 * a text view at index 2 shows "+2", the count of URLs after it.
 */
fun bindUrlPreviews(viewList: List<View>, urlList: List<String?>) {
    viewList.forEachIndexed { index, view ->
        view.visibility = View.GONE
        if (urlList.size > index) {
            val url = urlList[index]
            if (url != null) {
                view.visibility = View.VISIBLE
                when {
                    view is FrescoMediaImageView -> {
                        view.loadImage(ImageRequest.fromUrl(url))
                    }

                    view is AppCompatTextView -> {
                        view.text = "+${urlList.size - (index + 1)}"
                    }

                    else -> {}
                }.exhaustive
            }
        }
    }
}

fun bindTicketInfo(it: DashboardEarningItem, earningInfo: AppCompatTextView, context: Context) {
    // The row is hidden when no localized price exists; otherwise sold and max counts fill the
    // format string as given.
    if (it.ticketPriceLocalised != null) {
        earningInfo.visibility = View.VISIBLE
        earningInfo.text = context.getString(
            R.string.earning_ticket_info,
            it.ticketPriceLocalised,
            it.ticketsSold,
            it.ticketsMax
        )
    } else {
        earningInfo.visibility = View.GONE
    }
}

fun resolveEarningTitle(item: DashboardEarningItem, context: Context): String {
    // Precedence: a non-empty earning title, then the creator-username template, then the string
    // resource whose id is held in DashboardViewModel.TICKETED_SPACE_ID.
    return when {
        !item.earningTitle.isNullOrEmpty() -> {
            item.earningTitle
        }

        !item.creatorUsername.isNullOrEmpty() -> {
            context.resources.getString(
                R.string.earning_title_with_creator, item.creatorUsername
            )
        }

        else -> {
            context.resources.getString(DashboardViewModel.TICKETED_SPACE_ID)
        }
    }
}
