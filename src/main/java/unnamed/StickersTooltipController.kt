/*
 * Shows the stickers tooltip as a child fragment and keeps a queue of requested tooltip names.
 * showTooltipIfEligible shows a tooltip only when no child is shown, the name is eligible and
 * tooltips are not suppressed. Whether or not it shows one, it adds the name to the queue unless
 * the name is already there. When a child finishes with reason 2, the queue head is removed and
 * the next entry is tried. suppressTooltips resets the current child and blocks queue advance
 * until resumeTooltips.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.twitter.util.user.UserIdentifier
import java.util.Collections

class StickersTooltipController(
    context: Context,
    userInfo: Session,
    private val fragmentManager: FragmentManager,
    private val userPreferences: Preferences,
    private val a11yUtils: AccessibilityUtils
) : ChildFragmentHost(context, userInfo, fragmentManager) {
    private val tooltipContext: Context = context
    private var tooltipsSuppressed = false
    private val tooltipSubject = PublishSubject.create<TooltipName>()
    /**
     * Synchronized list of names; its check-then-add runs under the instance lock held by
     * showTooltipIfEligible.
     */
    private val tooltipQueue = Collections.synchronizedList(mutableListOf<String>())

    override fun getChildTags(): Array<String> {
        return arrayOf(
            stickersTooltipName
        )
    }

    override fun createCacheForUser(userIdentifier: UserIdentifier): Map<String, OneOffPref> {
        return mutableMapOf(
            stickersTooltipName to OneOffPref.create(stickersTooltipName, userIdentifier)
        )
    }

    override fun createChildFragment(tooltipName: String): Tooltip.Builder {
        if (tooltipName == stickersTooltipName) {
            val tooltip = Tooltip.newTooltip(tooltipContext, R.id.stickers_tooltip_anchor)
                .setListener(this)
                .setContainerId(R.id.tooltip_container)
                .setText(R.string.stickers_tooltip_text)
                .setArrowDirection(0)
            return tooltip
        }
        throw Exception("Invalid tooltip name")
    }

    init {
        setChildListener { child, doneReason ->
            val tooltipName = child.tooltipName
            // Children without a tooltip name are ignored.
            if (tooltipName?.let { TooltipName.requireValue(it) } == null) {
                return@setChildListener
            }
            // Only done reason 2 advances the queue; any other reason leaves the head in place, so
            // resumeTooltips tries it again.
            if (doneReason == 2) {
                tooltipQueue.removeFirstOrNull()
                showNextQueuedTooltip()
            }
        }
    }

    fun suppressTooltips() {
        tooltipsSuppressed = true
        resetChild()
    }

    fun resumeTooltips() {
        tooltipsSuppressed = false
        showNextQueuedTooltip()
    }

    fun isEligibleTooltip(tooltipName: String): Boolean {
        return hasCachedEntry(tooltipName)
    }

    fun isEligibleToShow(tooltipName: String): Boolean {
        // In debug builds a debug preference forces eligibility; otherwise accessibility must be
        // off and a cached one-off entry must exist.
        val isEligible = ConfigProvider7.get().isDebugBuild && userPreferences.getBoolean("debug_always_show_fleets_tooltips", false) ||
            !a11yUtils.isEnabled && isEligibleTooltip(tooltipName)
        return isEligible

    }

    @Synchronized
    fun showTooltipIfEligible(tooltipName: String) {
        if (!hasChild() && isEligibleToShow(tooltipName) && !tooltipsSuppressed) {
            switchToChild(tooltipName, fragmentManager)
        }
        // The shown name is queued too, so the head stays the visible tooltip until its done
        // callback removes it.
        if (!tooltipQueue.contains(tooltipName)) {
            tooltipQueue.add(tooltipName)
        }
    }

    private fun showNextQueuedTooltip() {
        if (tooltipsSuppressed) {
            return
        }
        if (tooltipQueue.isNotEmpty()) {
            val nextTooltip = tooltipQueue.first()
            showTooltipIfEligible(nextTooltip.let { TooltipName.requireValue(it) })
        }
    }

    companion object {
        val stickersTooltipName = TooltipName.requireValue("fleet_compose_stickers_tooltip")
    }
}
