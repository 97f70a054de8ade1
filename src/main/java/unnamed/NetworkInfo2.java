/*
 * Captures a snapshot of the device's network state at construction and turns it into scribe log
 * data. The constructor reads the connectivity type from a singleton and maps it to a radio
 * technology and a transport. It then reads a combined connection type from a separate
 * subscription and builds telephony info from the chosen radio technology. buildScribeData packs
 * these fields into a ScribeData object. Nothing is refreshed later; a new instance is needed for
 * current state.
 */
package unnamed;

/** Network state and transport information for ScribeLog. */
public class NetworkInfo2 {
    /**
     * Fields are set once here and never change, so an old instance reports the state at the time
     * it was created.
     */
    public final TelephonyNetworkType networkType;
    public final RadioTechnology radioTechnology;
    public final NetworkTransport networkTransport;
    public final ConnectionType connectionType;
    public final TelephonyInfo telephonyInfo;

    public NetworkInfo2() {
        networkType = ConnectivityChangeSubscriber.getInstance().getConnectivityState();
        // A null connectivity state throws NullPointerException at this switch, as any switch on a
        // null enum does.
        switch (networkType) {
            case WIFI:
                radioTechnology = RadioTechnology.UNKNOWN;
                networkTransport = NetworkTransport.WIFI;
                break;
            // GSM falls through to the EDGE branch, so it is reported with the EDGE radio
            // technology.
            case GSM:
                // Fall through
            case EDGE:
                radioTechnology = RadioTechnology.EDGE;
                networkTransport = NetworkTransport.WWAN;
                break;
            case UMTS:
                radioTechnology = RadioTechnology.UMTS;
                networkTransport = NetworkTransport.WWAN;
                break;
            case CDMA:
                radioTechnology = RadioTechnology.CDMA;
                networkTransport = NetworkTransport.WWAN;
                break;
            case HSPA:
                radioTechnology = RadioTechnology.HSPA;
                networkTransport = NetworkTransport.WWAN;
                break;
            case LTE:
                radioTechnology = RadioTechnology.LTE;
                networkTransport = NetworkTransport.WWAN;
                break;
            case X1RTT:
                radioTechnology = RadioTechnology.ONExRTT;
                networkTransport = NetworkTransport.WWAN;
                break;
            case GPRS:
                radioTechnology = RadioTechnology.GPRS;
                networkTransport = NetworkTransport.WWAN;
                break;
            case IDEN:
                radioTechnology = RadioTechnology.IDEN;
                networkTransport = NetworkTransport.WWAN;
                break;
            case HSDPA:
                radioTechnology = RadioTechnology.HSDPA;
                networkTransport = NetworkTransport.WWAN;
                break;
            case HSUPA:
                radioTechnology = RadioTechnology.HSUPA;
                networkTransport = NetworkTransport.WWAN;
                break;
            case HSPAP:
                radioTechnology = RadioTechnology.HSPAP;
                networkTransport = NetworkTransport.WWAN;
                break;
            case EVDO_0:
                radioTechnology = RadioTechnology.EVDO_0;
                networkTransport = NetworkTransport.WWAN;
                break;
            case EVDO_A:
                radioTechnology = RadioTechnology.EVDO_A;
                networkTransport = NetworkTransport.WWAN;
                break;
            case EVDO_B:
                radioTechnology = RadioTechnology.EVDO_B;
                networkTransport = NetworkTransport.WWAN;
                break;
            case EHRPD:
                radioTechnology = RadioTechnology.EHRPD;
                networkTransport = NetworkTransport.WWAN;
                break;
            // NR gets no matching radio technology and is reported as UNKNOWN, but still counts as
            // a WWAN transport.
            case NR:
                radioTechnology = RadioTechnology.UNKNOWN;
                networkTransport = NetworkTransport.WWAN;
                break;
            // For any other type, wifi is checked again through a second monitor; for example, if
            // it reports wifi connected, the transport is WIFI even though the type matched none
            // of the cases above.
            default:
                radioTechnology = RadioTechnology.UNKNOWN;
                networkTransport =
                        BaseNetworkMonitor.getInstance().isWifiConnected()
                        ? NetworkTransport.WIFI
                        : NetworkTransport.NONE;
                break;
        }

        // Read independently of networkType, so it can disagree with the transport chosen above.
        connectionType = NetworkForecastSubscription.getInstance().getCombinedLastItem();
        // Depends on radioTechnology, so it must come after the switch has assigned it.
        telephonyInfo = new TelephonyInfo(radioTechnology);
    }

    public ScribeData buildScribeData() {
        ScribeData.Builder builder = new ScribeData.Builder();
        builder.put(ScribeData.NETWORK_TRANSPORT, networkTransport);
        builder.put(ScribeData.RADIO_TECHNOLOGY, radioTechnology);
        // The network type is stored as its enum name string, while transport and radio are stored
        // as values.
        builder.put(ScribeData.NETWORK_TYPE, networkType.name());

        // A NONE connection type wins over the transport. Otherwise CONNECTION_TYPE mirrors a WIFI
        // or WWAN transport, and with transport NONE the key is not written at all.
        if (connectionType == ConnectionType.NONE) {
            builder.put(ScribeData.CONNECTION_TYPE, NetworkTransport.NONE);
        } else if (networkTransport == NetworkTransport.WIFI) {
            builder.put(ScribeData.CONNECTION_TYPE, NetworkTransport.WIFI);
        } else if (networkTransport == NetworkTransport.WWAN) {
            builder.put(ScribeData.CONNECTION_TYPE, NetworkTransport.WWAN);
        }

        final TelephonyData scribeFields = telephonyInfo.getData();
        builder.put(ScribeData.TELEPHONY_INFO, scribeFields);

        return builder.build();
    }
}
