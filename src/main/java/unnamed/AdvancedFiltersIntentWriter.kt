/*
 * Stores an AdvancedFilters value in an Intent as a serialized extra under the key
 * "extra_advanced_filters".
 */
package unnamed

import android.content.Intent

class AdvancedFiltersIntentWriter : IntentDataWriter<AdvancedFilters> {
	override fun putAdvancedFilters(intent: Intent, advancedFilters: AdvancedFilters) {
		IntentExtras.putSerializable(
			intent,
			"extra_advanced_filters",
			advancedFilters,
			AdvancedFilters.SERIALIZER
		)
	}
}
