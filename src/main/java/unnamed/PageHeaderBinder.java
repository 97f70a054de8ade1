/*
 * Hands JsonTypeAdapter a static map of two named parsers, each reading a Jackson parser into one
 * header class returned as a ProviderRegistry.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

public class PageHeaderBinder extends JsonTypeAdapter<ProviderRegistry> {

    /**
     * Static, so the map is built once and shared by every instance of the adapter.
     */
    private final static JsonParsersMap<ProviderRegistry> headerFactories =
            new JsonParsersMap.Builder<ProviderRegistry>()
                    .put("SamplePageHeader", PageHeaderBinder::buildSamplePageHeader)
                    .put("TopicPageHeader", PageHeaderBinder::buildTopicPageHeader)
                    .build();

    public PageHeaderBinder() {
        super(headerFactories);
    }

    private static ProviderRegistry buildSamplePageHeader(JsonParser reader) {
        return JsonParser2.parseObject(reader, SamplePageHeader.class);
    }

    private static ProviderRegistry buildTopicPageHeader(JsonParser reader) {
        return JsonParser2.parseObject(reader, TopicPageHeader.class);
    }

}
