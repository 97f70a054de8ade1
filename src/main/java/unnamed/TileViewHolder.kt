/*
 * Shows a TournamentStanding on a tile: the logo image on a rounded, team-colored background, the
 * team name and the stats. The view field names do not match what they show: value shows played,
 * ticketCount shows wins, price shows losses, change shows the net run rate and shares shows
 * points. The position is stored for PositionAware, and clicks are exposed as throttled NoValue
 * events.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.twitter.media.ui.fresco.FrescoMediaImageView
import io.reactivex.Observable
import java.text.DecimalFormat

class TileViewHolder(itemView: View) : HeldViewHolder(itemView), PositionAware {
    private val view: View = itemView

    /**
     * One drawable is used as the image background; it starts with color 0 and bind recolors it.
     */
    private val backgroundDrawable: BackgroundDrawable = BackgroundDrawable(0).apply {
        isRounded = true
    }

    private val imageView: FrescoMediaImageView = itemView
        .findViewById<FrescoMediaImageView>(TileViewIds.image)
        .apply { background = backgroundDrawable }

    private val titleView: TextView = itemView.findViewById(TileViewIds.title)
    private val valueView: TextView = itemView.findViewById(TileViewIds.value)
    private val ticketCountView: TextView = itemView.findViewById(TileViewIds.ticketCount)
    private val priceView: TextView = itemView.findViewById(TileViewIds.price)
    private val changeView: TextView = itemView.findViewById(TileViewIds.change)
    private val sharesView: TextView = itemView.findViewById(TileViewIds.shares)

    /**
     * It is -1 until setPosition is called.
     */
    private var position = -1

    fun bind(tileValue: TournamentStanding) {
        val participant = tileValue.tournamentParticipant

        // With no logo or no url, no request is made and the image view is left as it is.
        participant.logo
            ?.url
            ?.let { url ->
                imageView.setImageRequest(FrescoMediaRequest.Builder(url))
            }

        // With no team color, setColor is not called and the drawable keeps its current color.
        participant.teamColor
            ?.color
            ?.let { color ->
                backgroundDrawable.setColor(color)
            }

            // A null name shows as empty text.
            titleView.text = participant.name ?: ""
            valueView.text = tileValue.played.toString()
            ticketCountView.text = tileValue.win.toString()
            priceView.text = tileValue.loss.toString()
            // A null net run rate shows as empty text.
            changeView.text = tileValue.netRunRate?.formatSignedDelta() ?: ""
            sharesView.text = tileValue.points.toString()
    }

    private fun Double.formatSignedDelta(): String {
        // The sign is always shown, with three decimals: 1.25 gives "+1.250", -0.3 gives "-0.300"
        // and 0.0 gives "+0.000". A new formatter is built on each call.
        val df = DecimalFormat("+#0.000;-#0.000")
        return df.format(this)
    }

    override fun setPosition(position: Int) {
        this.position = position
    }

    fun getPosition(): Int = position

    /**
     * Clicks on heldView are throttled by throttledClicks, and each one is mapped to NoValue.
     */
    fun throttledClicks2(): Observable<NoValue> =
        throttledClicks(heldView)
            .map(NoValue.asMapper())
}
