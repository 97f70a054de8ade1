/*
 * Declares traffic-map dependencies that callers fetch through the service locator; the nested
 * support interface supplies default preferences and serializer implementations.
 */
package unnamed

interface TrafficMapModule : BaseHost {
    val trafficLayer: ConnectionWarmer
    val trafficMapController: TrafficMapController

    interface TrafficMapSupport
    {
        // Preferences are scoped under the "traffic_map" name.
        fun trafficMapPrefs(preferenceProvider: PreferenceProvider): Preferences =
            preferenceProvider.getPreferences("traffic_map")

        val trafficDataSerializer: ObjectSerializer2<TimedEntityList>
            get() = TimedEntityList.SERIALIZER
    }

    companion object {
        fun locate(): TrafficMapModule = ServiceLocator8.instance.get(TrafficMapModule::class.java)
    }
}
