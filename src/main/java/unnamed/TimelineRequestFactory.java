/*
 * Builds fragment arguments for timeline screens in two ways. createPageRequest turns a Tab into a
 * tab-item PageInfo. createEndpointRequest builds arguments from a bare timeline id. Each path
 * chooses between a URT endpoint and a GraphQL timeline query, and both record scope as the
 * referring event namespace.
 */
package unnamed;

import android.net.Uri;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimelineRequestFactory
{
    private final UriResolver2 uriFactory;
    private final TimelineConfig timelineConfig;
    private final DynamicChromeEndpointConfig endpointConfig;
    /**
     * Supplies the fragment argument class used in place of ScribeFragmentArgs when building a
     * PageInfo.
     */
    private final FragmentRouteMap injector;
    private final EventName scope;
    
    public TimelineRequestFactory(final UriResolver2 uriFactory, final DynamicChromeEndpointConfig endpointConfig, final TimelineConfig timelineConfig, final EventName scope, final FragmentRouteMap injector) {
        this.uriFactory = uriFactory;
        this.endpointConfig = endpointConfig;
        this.timelineConfig = timelineConfig;
        this.injector = injector;
        this.scope = scope;
    }
    
    /**
     * Builds a new endpoint with the same path and params, changing only the name pair, so the
     * tab's own endpoint is left as it was.
     */
    private static UrtEndpoint withPageContext(final UrtEndpoint endpoint, final NamePair namePair) {
        return new UrtEndpoint.Builder().setPath(endpoint.path).setParams(new EndpointParams.Builder(endpoint.params).setNamePair(namePair).build()).build();
    }
    
    /**
     * The query asks for timeline_by_id_query with the id variable, and its result is read from
     * the timeline_response then timeline path.
     */
    private static GraphQlQuery2 buildTimelineQuery(final String timelineId) {
        return new GraphQlQuery2.GraphQlTimelineInfoBuilder().setQueryName("timeline_by_id_query").setResponsePath("timeline_response", "timeline").addVariable("id", timelineId).build();
    }
    
    private NamePair resolveContext(final NamePair namePair) {
        // A null name pair falls back to the timeline config's default.
        return (namePair == null) ? this.timelineConfig.getDefaultNamePair() : namePair;
    }
    
    public PageInfo createPageRequest(final Tab tab, final boolean urtBottomRefreshable, final boolean swipeToRefreshEnabled) {
        // The tab's refresh timeout is given in seconds and stored in milliseconds; for example,
        // 30 becomes 30000.
        final ScribeFragmentArgs.Builder argsBuilder = (ScribeFragmentArgs.Builder)new ScribeFragmentArgs.Builder(null).setSwipeToRefreshEnabled(swipeToRefreshEnabled).setBottomRefreshable(urtBottomRefreshable).setAutoRefreshTimeoutMillis(TimeUnit.SECONDS.toMillis(tab.autoRefreshTimeoutSeconds)).setAutoRefreshAfterTimeout(true).setReferringEventNamespace(this.scope);
        // A url takes precedence: when a tab has both a url and a timelineKey, the key is ignored.
        if (tab.url != null) {
            final UrtEndpoint endpoint = (UrtEndpoint)ObjectUtils.cast(tab.url);
            final String timelineIdentifier = endpoint.params.timelineIdentifier;
            ((ScribeFragmentArgs.Builder)argsBuilder.setUrtEndpoint(withPageContext(endpoint, tab.scribeConfig))).setTimelineIdentifier(timelineIdentifier);
        }
        else {
            // A tab with neither a url nor a timelineKey cannot be loaded and fails, naming the
            // tab in the message.
            if (tab.timelineKey == null) {
                throw new IllegalStateException(String.format(Locale.ENGLISH, "Invalid PageTab '%s'. The url and timelineKey are both null.", tab.name));
            }
            final String key = tab.timelineKey.key;
            ((ScribeFragmentArgs.Builder)argsBuilder.setGraphqlTimelineInfo(buildTimelineQuery(key)).setScribeConfig(tab.scribeConfig)).setTimelineIdentifier(key);
        }
        final Uri uri = this.uriFactory.resolve(tab);
        final Class fragmentArgClass = this.injector.getFragmentArgClass(ScribeFragmentArgs.class);
        // The id is the tab name's hashCode, so two tabs with the same name get the same id. The
        // title also serves as the content description, and every tab starts unselected.
        return (PageInfo)new PageInfo.TabItemBuilder(uri, (Class)ObjectUtils.cast(fragmentArgClass)).setId(tab.name.hashCode()).setFragmentArgs(argsBuilder.build()).setTitle(tab.title).setContentDescription(tab.title).setSelected(false).build();
    }
    
    public ScribeFragmentArgs createEndpointRequest(final String timelineId, final boolean urtBottomRefreshable, final boolean swipeToRefreshEnabled, final NamePair namePair) {
        final ScribeFragmentArgs.Builder argsBuilder = new ScribeFragmentArgs.Builder(null).setBottomRefreshable(urtBottomRefreshable).setSwipeToRefreshEnabled(swipeToRefreshEnabled).setTimelineIdentifier(timelineId).setReferringEventNamespace(this.scope);
        final DynamicChromeEndpointConfig endpointConfig = this.endpointConfig;
        // The endpoint config's type decides the path. A UrtEndpointConfig builds a URT endpoint
        // from the id and the resolved name pair. A ParamsRequest uses a GraphQL query with that
        // name pair as scribe config. Any other type throws.
        if (endpointConfig instanceof UrtEndpointConfig) {
            argsBuilder.setUrtEndpoint(((UrtEndpointConfig)endpointConfig).createEndpoint(timelineId, this.resolveContext(namePair)));
        }
        else {
            if (!(endpointConfig instanceof ParamsRequest)) {
                throw new IllegalStateException("Invalid type of DynamicChromeEndpointConfig!");
            }
            ((ScribeFragmentArgs.Builder)argsBuilder.setGraphqlTimelineInfo(buildTimelineQuery(timelineId)).setScribeConfig(this.resolveContext(namePair))).setTimelineIdentifier(timelineId);
        }
        return argsBuilder.build();
    }
}
