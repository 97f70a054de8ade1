/*
 * Supplies the traffic map preferences and the TimedEntityList serializer, each taken from the
 * TrafficMapSupport defaults applied to a proxy of that interface.
 */
package unnamed;

public final class ServiceProviders {
    public static Preferences provideSession(PreferenceProvider prefsProvider) {
        return TrafficMapModule.TrafficMapSupport.TrafficMapSupportDefaults.getTrafficMapPrefs(ProxyFactory.createProxy(TrafficMapModule.TrafficMapSupport.class), prefsProvider);
    }

    public static ObjectSerializer2<TimedEntityList> provideStateStream() {
        return TrafficMapModule.TrafficMapSupport.TrafficMapSupportDefaults.getSerializer(ProxyFactory.createProxy(TrafficMapModule.TrafficMapSupport.class));
    }
}
