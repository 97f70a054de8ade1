/*
 * Turns timeline modules whose id ends with the points-table suffix into entries that carry parsed
 * tournament standings. canHandle checks only the id. convert then requires a TimelineModule whose
 * first item is a label entry, Base64-decodes that label's text as UTF-8 JSON, parses it and
 * rebuilds the module around the result. Any failed step yields null, and only parse exceptions
 * are also reported through ErrorReporter.
 */
package unnamed

import android.util.Base64
import com.twitter.model.json.tournamentsports.standings.JsonTournamentStandings
import java.nio.charset.StandardCharsets

class TournamentStandingsConverter : TimelineConverter {

    /**
     * Copies every module field but replaces the items with a one-element list, so any items after
     * the first are dropped.
     */
    private fun copyWithStandingsItem(timelineEntry: TimelineModule, entryItem: BaseTimelineEntry): TimelineModule? {
        return TimelineModule.Builder()
            .setId(timelineEntry.id)
            .setSortIndex(timelineEntry.sortIndex)
            .setEntryInfo(timelineEntry.entryInfo)
            .setMetadata(timelineEntry.metadata)
            .setHeader(timelineEntry.header)
            .setFooter(timelineEntry.footer)
            .setDisplayConfig(timelineEntry.displayConfig)
            .setExtras(timelineEntry.extras)
            .setClientAction(timelineEntry.clientAction)
            .setSortKey(timelineEntry.sortKey)
            .setItems(listOf(entryItem))
            .build()
    }

    private fun isPointsTableEntry(entryId: String): Boolean {
        // The match ignores case, so an id such as "x-IPL-Points-Table" also qualifies.
        return entryId.endsWith("ipl-points-table", ignoreCase = true)
    }

    private fun createStandingsItem(entry: TimelineLabelItemEntry, content: String): BaseTimelineEntry? {
        return try {
            val standings =
                JsonParser2.parseModelFromString<TournamentStandings?>(content, JsonTournamentStandings::class.java)
            // A null parse result returns null without a report; only thrown exceptions reach the
            // catch block below.
            if (standings == null) return null

            return TournamentStandingsItem(
                entry.id,
                entry.sortIndex,
                entry.clientEventInfo,
                entry.feedbackInfo,
                entry.timestamp,
                entry.isSticky,
                standings
            )
        } catch (e: Throwable) {
            val err = IllegalStateException("Label cannot be converted to Tournament Standings", e)
            ErrorReporter.report(ErrorReport(err))
            null
        }
    }

    override fun canHandle(timelineEntry: TimelineEntry): Boolean {
        return isPointsTableEntry(timelineEntry.id)
    }

    override fun convert(
        timelineEntry: TimelineEntry,
        globalObjects: GlobalObjects,
        responseObjects: TimelineMetadataMap
    ): EventBase? {
        if (timelineEntry !is TimelineModule) return null

        val module: TimelineModule = timelineEntry
        val firstItem = module.items.elementAtOrNull(0) ?: return null
        if (firstItem !is TimelineLabelItemEntry) return null

        val labelItemEntry: TimelineLabelItemEntry = module.items[0] as TimelineLabelItemEntry
        val labelText: String = labelItemEntry.label.text
        val decodedItem = decodeBase64(labelText) ?: return null

        val standingsItem = createStandingsItem(labelItemEntry, decodedItem) ?: return null
        val updatedModule = copyWithStandingsItem(module, standingsItem) ?: return null
        // The rebuilt module is emitted as a "urt_add_entries" instruction.
        return updatedModule.toItemBuilder(globalObjects, responseObjects)
            .setInstructionType("urt_add_entries")
            .build()
    }

    fun decodeBase64(encoded: String): String? {
        return try {
            // Base64.decode throws IllegalArgumentException on malformed input, which becomes
            // null; bytes that are not valid UTF-8 are replaced by the String constructor rather
            // than failing.
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            (String(bytes, StandardCharsets.UTF_8))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
