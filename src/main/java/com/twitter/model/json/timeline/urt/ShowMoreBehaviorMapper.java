/*
 * Turns a show-more behavior JSON object into a ShowMoreBehavior model. The static table registers
 * one kind, reached through the keys "revealByCount" and
 * "TimelineModuleShowMoreBehaviorRevealByCount", and the constructor passes that table to the
 * BaseParser superclass.
 */
package com.twitter.model.json.timeline.urt;

import unnamed.ParserMap;
import unnamed.BaseParser;
import unnamed.ShowMoreBehavior;
import unnamed.JsonMapper2;
import unnamed.JsonParser2;

public class ShowMoreBehaviorMapper extends BaseParser<ShowMoreBehavior> {

    private static final ParserMap<ShowMoreBehavior> showMoreTypes =
            new ParserMap.Builder<ShowMoreBehavior>()
                    .register("revealByCount", "TimelineModuleShowMoreBehaviorRevealByCount",
                            ShowMoreBehaviorMapper::parseRevealByCount)
                    .build();

    public ShowMoreBehaviorMapper() {
        super(showMoreTypes);
    }

    /**
     * Reads the whole reveal-by-count object into its nested JSON class, then converts it with
     * toModel, so the field mapping lives in that JSON class rather than here.
     */
    private static ShowMoreBehavior parseRevealByCount(JsonParser2 parser) {
        JsonModuleShowMoreBehavior.JsonModuleShowMoreBehaviorRevealByCount jsonModuleShowMoreBehaviorRevealByCount =
                JsonMapper2.parseObject(parser, JsonModuleShowMoreBehavior.JsonModuleShowMoreBehaviorRevealByCount.class);
        return jsonModuleShowMoreBehaviorRevealByCount.toModel();
    }
}
