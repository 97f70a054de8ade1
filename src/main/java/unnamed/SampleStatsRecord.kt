/*
 * Describes stored sample statistics: Stats exposes read-only fields, and SampleStatsSpec gives a
 * fluent builder for the values to write.
 */
package unnamed

interface SampleStatsRecord {
    companion object

    /** Recorded sample statistics. */
    interface Stats {
        val id: Long
        val version: Int

        val creationTime: Long

        val count: Int

        val mean: Double

        val meanSquares: Double
    }

    interface SampleStatsSpec : Buildable2<SampleStatsSpec.SampleStatsBuilder> {

        /**
         * Each setter returns the builder so calls can chain. The builder takes a name where Stats
         * has an id, and nothing here forces every field to be set.
         */
        interface SampleStatsBuilder {
            fun withName(name: String): SampleStatsBuilder

            fun withVersion(version: Int): SampleStatsBuilder

            fun withCreationTime(creationTime: Long): SampleStatsBuilder

            fun withMean(mean: Double): SampleStatsBuilder

            fun withMeanSquares(meanSquares: Double): SampleStatsBuilder

            fun withCount(count: Int): SampleStatsBuilder
        }
    }
}
