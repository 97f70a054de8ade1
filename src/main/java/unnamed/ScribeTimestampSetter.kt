/*
 * Writes a given timestamp into one of three timestamp slots of a ScribeItem, one method per slot,
 * with no conversion or checks.
 */
package unnamed

class ScribeTimestampSetter :
    ScribeItemFieldDelegate<ScribeItem> {

    override fun setPrimaryTimestamp(scribeItem: ScribeItem, promotedDisplayTimestamp: Long) {
        scribeItem.primaryTimestamp = promotedDisplayTimestamp
    }

    override fun setSecondaryTimestamp(scribeItem: ScribeItem, promotedDisplayTimestamp: Long) {
        scribeItem.secondaryTimestamp = promotedDisplayTimestamp
    }

    override fun setTertiaryTimestamp(scribeItem: ScribeItem, promotedDisplayTimestamp: Long) {
        scribeItem.tertiaryTimestamp = promotedDisplayTimestamp
    }
}
