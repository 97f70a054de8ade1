/*
 * Parses a timeline entry's content into one of three JsonTimelineEntry.Content kinds: an item, an
 * operation or a module. Item and module JSON is read straight into its JSON class through
 * typedParser. The operation kind is registered with both such a direct parser and
 * operationParser, which accepts a bare cursor object and wraps it. The constructor hands the
 * table to the BaseParser superclass.
 */
package com.twitter.model.json.timeline.urt;

import unnamed.ParserMap;
import unnamed.BaseParser;
import unnamed.Mapper4;
import unnamed.JsonMapper2;
import unnamed.JsonParser2;
import unnamed.TransferableItem;

public class TimelineEntryMapper extends BaseParser<JsonTimelineEntry.Content> {

    private static final ParserMap<JsonTimelineEntry.Content> entryTypes =
            new ParserMap.Builder<JsonTimelineEntry.Content>()
                    .register("item", "TimelineTimelineItem", typedParser(JsonTimelineItem.class))
                    .registerWithTypenameParser("operation", "TimelineTimelineCursor",
                            typedParser(JsonTimelineOperation.class), operationParser())
                    .register("timelineModule", "TimelineTimelineModule", typedParser(JsonTimelineModule.class))
                    .build();

    public TimelineEntryMapper() {
        super(entryTypes);
    }

    // A bare cursor is wrapped into an operation entry.
    private static JsonTimelineEntry.Content parseOperation(JsonParser2 parser) {
        // A null cursor from the read is still wrapped, so this path never returns null; the
        // caller then gets an operation whose cursor is null.
        TransferableItem cursor = JsonMapper2.parseObject(parser, TransferableItem.class);
        JsonTimelineOperation entry= new JsonTimelineOperation();
        entry.cursor = cursor;
        return entry;
    }
    private static JsonTimelineEntry.Content parseTyped(
            Class<? extends JsonTimelineEntry.Content> cls,
            JsonParser2 parser)
    {
        return JsonMapper2.parseObject(parser, cls);
    }

    private static Mapper4<JsonParser2, JsonTimelineEntry.Content> operationParser() {
        return parser -> parseOperation(parser);
    }

    /**
     * Captures the class in a lambda, so each registration gets its own parser without a separate
     * method per kind.
     */
    private static Mapper4<JsonParser2, JsonTimelineEntry.Content> typedParser(
            final Class<? extends JsonTimelineEntry.Content> cls)
    {
        return parser -> parseTyped(cls, parser);
    }

}
