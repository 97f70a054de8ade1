/*
 * Broadcasts network forecast change events. It sends listener registration and most queries to
 * the COMBINED entry of the rules map, and takes host and sample rate from the sync source and
 * availability from the country gate. The shown code never reads the API or CONTENT entries. Each
 * COMBINED lookup requires that key in the map, and a missing entry makes those calls throw
 * NullPointerException.
 */
package unnamed;

import com.twitter.util.forecaster.NetworkForecastChangedEvent;

import java.util.Map;

public class NetworkForecastSubscription extends EventBroadcaster<NetworkForecastChangedEvent> {

    private final Map<ForecastScope, mrp> rules;
    private final ConfigProvider8 syncSource;
    private final NetworkCountryGate gate;

    public NetworkForecastSubscription(
            Map<ForecastScope, mrp> rules,
            NetworkCountryGate gate,
            ConfigProvider8 syncSource) {

        this.rules = rules;
        this.gate = gate;
        this.syncSource = syncSource;
    }

    /**
     * Gets the shared instance from xed.a() rather than from a field of this class.
     */
    public static NetworkForecastSubscription getInstance() {
        return xed.a().e6();
    }

    /**
     * c and d both pass the listener to the COMBINED rule and return its boolean unchanged.
     */
    @Override
    public boolean c(ProgressListener3<NetworkForecastChangedEvent> listener) {
        return rules.get(ForecastScope.COMBINED).c(listener);
    }

    @Override
    public boolean d(ProgressListener3<NetworkForecastChangedEvent> listener) {
        return rules.get(ForecastScope.COMBINED).d(listener);
    }

    public sgl getCombinedSource() {
        return this.rules.get(ForecastScope.COMBINED).i();
    }

    public lsp getCombinedLastItem() {
        return this.rules.get(ForecastScope.COMBINED).j();
    }

    public String getHost() {
        return this.syncSource.c();
    }

    public Milliseconds getCombinedPolicy() {
        return this.rules.get(ForecastScope.COMBINED).k();
    }

    public int getSampleRate() {
        return this.syncSource.b();
    }

    public sgl getCombinedStatus() {
        return this.rules.get(ForecastScope.COMBINED).l();
    }

    public boolean isCombinedEnabled() {
        return this.rules.get(ForecastScope.COMBINED).n();
    }

    public boolean isAvailable() {
        return this.gate.b();
    }

    public enum ForecastScope {
        COMBINED,
        API,
        CONTENT
    }
}
