/*
 * Models sidebar entries as two closed variants: a permanent item that is always enabled and a
 * seasonal item that is enabled only inside a date window. The private constructor means only the
 * nested classes can extend it. Each variant has its own equals, hashCode and toString over its
 * constructor values. enabled is not part of these, and a permanent item never equals a seasonal
 * one.
 */
package unnamed

abstract class SidebarItem private constructor(
	open val id: Int,
	open val name: String,
	open val activityName: String,
	private val iconResourceId: Int,
	open val enabled: Boolean = true,
	private val contentDescriptionResId: Int
) {
	/**
	 * Passes true for enabled and redeclares iconResourceId and contentDescriptionResId as public,
	 * because the base class's copies are private.
	 */
	class PermanentItem(override val id: Int, override val name: String, override val activityName: String, val iconResourceId: Int, val contentDescriptionResId: Int) : SidebarItem(id, name, activityName, iconResourceId, true, contentDescriptionResId) {

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}

			if (other !is PermanentItem) {
				return false
			}

			if (id != other.id) {
				return false
			}

			if (name != other.name) {
				return false
			}

			if (activityName != other.activityName) {
				return false
			}

			if (iconResourceId != other.iconResourceId) {
				return false
			}

			if (contentDescriptionResId != other.contentDescriptionResId) {
				return false
			}

			return true
		}

		override fun hashCode(): Int {
			var result = id
			result = result * 31 + name.hashCode()
			result = result * 31 + activityName.hashCode()
			result = result * 31 + iconResourceId
			result = result * 31 + contentDescriptionResId

			return result
		}

		override fun toString(): String {
			return "Permanent(id=$id, name=$name, activityName=$activityName, iconResourceId=$iconResourceId, contentDescriptionResId=$contentDescriptionResId)"
		}
	}

	class SeasonalItem(override val id: Int, override val name: String, override val activityName: String, val iconResourceId: Int, private val startDateMillis: Long, val endDateMillis: Long, val contentDescriptionResId: Int) : SidebarItem(id, name, activityName, iconResourceId, contentDescriptionResId = contentDescriptionResId) {

		/**
		 * Recomputed from Clock3.now() on each read, with both ends inclusive. For start 100 and
		 * end 200, now 200 is enabled and 201 is not. The same item can therefore change state
		 * between two reads.
		 */
		override val enabled: Boolean
			get() {
				val now = Clock3.now()
				return startDateMillis <= now && now <= endDateMillis
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}

			if (other !is SeasonalItem) {
				return false
			}

			if (id != other.id) {
				return false
			}

			if (name != other.name) {
				return false
			}

			if (activityName != other.activityName) {
				return false
			}

			if (iconResourceId != other.iconResourceId) {
				return false
			}

			if (startDateMillis != other.startDateMillis) {
				return false
			}

			if (endDateMillis != other.endDateMillis) {
				return false
			}

			if (contentDescriptionResId != other.contentDescriptionResId) {
				return false
			}

			return true
		}

		override fun hashCode(): Int {
			var result = id
			result = result * 31 + name.hashCode()
			result = result * 31 + activityName.hashCode()
			result = result * 31 + iconResourceId
			// The Long millis fields are folded in through Long.hashCode, which mixes their high
			// and low 32 bits.
			result = result * 31 + startDateMillis.hashCode()
			result = result * 31 + endDateMillis.hashCode()
			result = result * 31 + contentDescriptionResId

			return result
		}

		override fun toString(): String {
			return "Seasonal(id=$id, name=$name, activityName=$activityName, iconResourceId=$iconResourceId, startDateMillis=$startDateMillis, endDateMillis=$endDateMillis, contentDescriptionResId=$contentDescriptionResId)"
		}
	}
}
