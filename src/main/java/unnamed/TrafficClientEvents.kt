package unnamed

/**
 * Each name has five parts, and the fourth is empty for all events except the refresh-delay
 * timeout. The JvmField properties are plain static fields to Java callers; the others are read
 * through getters.
 */
object TrafficClientEvents {

        /**
         * Fired when DNS maps are applied on the client.
         */
        val dnsMapApply = EventName.create(
            "traffic",
            "dns",
            "dns_map",
            "",
            "apply"
        )

        /**
         * Fired when a DNS map is cleared on the client.
         */
        val dnsMapClear = EventName.create(
            "traffic",
            "dns",
            "dns_map",
            "",
            "clear"
        )

        /**
         * Fired when dynamic host maps are applied on the client.
         */
        val dynamicHostApply = EventName.create(
            "traffic",
            "mapping",
            "dynamic_host",
            "",
            "apply"
        )

        /**
         * Fired when dynamic host maps are cleared on the client.
         */
        val dynamicHostClear = EventName.create(
            "traffic",
            "mapping",
            "dynamic_host",
            "",
            "clear"
        )

        /**
         * Fired when dynamic host maps are discarded on the client.
         */
        val dynamicHostDiscard = EventName.create(
            "traffic",
            "mapping",
            "dynamic_host",
            "",
            "discard"
        )

        /**
         * Fired when a dynamic host prediction is correct.
         */
        @JvmField
        val dynamicHostPredictionCorrect = EventName.create(
            "traffic",
            "mapping",
            "dynamic_host",
            "",
            "prediction_correct"
        )

        /**
         * Fired when a dynamic host prediction is incorrect.
         */
        @JvmField
        val dynamicHostPredictionIncorrect = EventName.create(
            "traffic",
            "mapping",
            "dynamic_host",
            "",
            "prediction_incorrect"
        )

        /**
         * Fired when measuring a dynamic host prediction fails.
         */
        @JvmField
        val dynamicHostPredictionMeasurementFailed = EventName.create(
            "traffic",
            "mapping",
            "dynamic_host",
            "",
            "prediction_measurement_failed"
        )

        /**
         * Fired when dynamic host maps time out during a refresh.
         */
        private val dynamicHostRefreshDelayTimeout = EventName.create(
            "traffic",
            "mapping",
            "dynamic_host",
            "refresh_delay",
            "timeout"
        )

    /**
     * The debug line is always written; only the analytics event is subject to sampling.
     */
    fun scribe(ns: EventName) {
        LogTracker.logData("Scribing TrafficClientEvent: $ns")

        // If no rate is stored under this key, SamplingRate.ALL is used, so every event is sampled
        // by default.
        val sampleSize =
            DescriptorHelper.getStoredState("scribe_traffic_event_sample_size", SamplingRate.ALL)
        // Events not picked by the sample are dropped without any other record.
        if (sampleSize.shouldSample()) {
            Analytics.logEvent(ClientEventLog(ns))
        }
    }
}
