/*
 * Declares an anomaly record, read through getters for row id, version, state, name, value and
 * creation time, and a provider of a fluent builder for new records.
 */
package unnamed

interface AnomalyRecordRegistry {

    interface AnomalyRecord {
        fun getRowId(): Long

        fun getVersion(): Int

        fun getAnomalyState(): String?

        fun getName(): String?

        fun getValue(): Double

        fun getCreationTime(): Long
    }

    interface AnomalyRecordBuilderProvider :
        Buildable2<AnomalyRecordBuilderProvider.Builder> {
        /**
         * A builder for constructing a new [AnomalyRecord]
         */
        interface Builder {
            /**
             * Each setter returns the builder so calls chain; no setter exists for the row id.
             */
            fun withName(name: String?): Builder
            fun withVersion(version: Int): Builder
            fun withAnomalyState(anomalyState: String?): Builder
            fun withValue(value: Double): Builder
            fun withCreationTime(creationTime: Long): Builder
        }
    }

    companion object
}
