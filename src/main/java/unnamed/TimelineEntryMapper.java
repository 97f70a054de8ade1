/*
 * Parses a carousel entry by its type name. The parser map gives each type two names and a method
 * that reads the object as CarouselTweetItem or CarouselPlaceholder. The superclass uses the map
 * to pick the parser.
 */
package unnamed;

public class TimelineEntryMapper extends JsonTypeAdapter<CarouselItem> {

    /**
     * Built once and shared by every instance through the constructor.
     */
    private static final JsonParsersMap<CarouselItem> entryParsers =
            new JsonParsersMap.Builder<CarouselItem>()
                    .put("pagedCarouselFeedbackItem", "PagedCarouselFeedbackItem", TimelineEntryMapper::parsePagedCarouselFeedback)
                    .put("message", "Message", TimelineEntryMapper::parseMessage)
                    .build();

    public TimelineEntryMapper() {
        super(entryParsers);
    }

    private static CarouselItem parsePagedCarouselFeedback(final JsonTokenReader reader) {
        return JsonModels.parseObject(reader, CarouselTweetItem.class);
    }

    private static CarouselItem parseMessage(final JsonTokenReader reader) {
        return JsonModels.parseObject(reader, CarouselPlaceholder.class);
    }
}
