/*
 * Parses a social-context JSON object into a SocialContextModel, choosing between a general
 * context and a topic context. Each kind is registered in the static table under a short key and a
 * Timeline type name, each with its own parse method. The constructor gives the table to the
 * BaseParser superclass. Both parse methods first read the JSON into a nested JSON class and
 * return null when that read yields null.
 */
package com.twitter.model.json.timeline.urt;

import unnamed.ParserMap;
import unnamed.SocialContextModel;
import unnamed.SocialContext;
import unnamed.BaseParser;
import unnamed.JsonMapper2;
import unnamed.JsonParser2;

public class SocialContextMapper extends BaseParser<SocialContextModel> {

    private static final ParserMap<SocialContextModel> socialContextTypes =
            new ParserMap.Builder<SocialContextModel>()
                    .register("generalContext", "TimelineGeneralContext", SocialContextMapper::parseGeneralContext)
                    .register("topicContext", "TimelineTopicContext", SocialContextMapper::parseTopicContext)
                    .build();

    public SocialContextMapper() {
        super(socialContextTypes);
    }

    private static SocialContextModel parseGeneralContext(JsonParser2 parser) {
        JsonSocialContext.JsonGeneralContext jsonGeneralContext =
                JsonMapper2.parseObject(parser, JsonSocialContext.JsonGeneralContext.class);
        if (jsonGeneralContext != null) {
            // A general context is built field by field instead of through toModel: the context
            // type is unwrapped through its value field, while text, landing URL and image URLs
            // are passed on as read.
            return new SocialContext.Builder()
                    .setContextType(jsonGeneralContext.contextType.value)
                    .setText(jsonGeneralContext.text)
                    .setLandingUrl(jsonGeneralContext.landingUrl)
                    .setImageUrls(jsonGeneralContext.imageUrls)
                    .build();
        }
        return null;
    }

    private static SocialContextModel parseTopicContext(JsonParser2 parser) {
        JsonSocialContext.JsonTopicContext jsonTopicContext =
                JsonMapper2.parseObject(parser, JsonSocialContext.JsonTopicContext.class);
        if (jsonTopicContext != null) {
            // Topic contexts convert themselves, so this path adds only the null check.
            return jsonTopicContext.toModel();
        }
        return null;
    }
}
