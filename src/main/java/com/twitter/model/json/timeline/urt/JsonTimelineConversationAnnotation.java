/*
 * Holds a conversation annotation as read from JSON and builds a Badge model from it.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.Badge;
import unnamed.ConversationAnnotationTypeConverter;
import unnamed.NotificationUserModelBase;

@JsonObject
public class JsonTimelineConversationAnnotation extends NotificationUserModelBase<Badge> {

    @JsonField(typeConverter = ConversationAnnotationTypeConverter.class)
    public int conversationAnnotationType;

    @JsonField
    public String description;

    @JsonField
    public String header;

    @Override
    public Badge toModel() {
        // description becomes the title and header becomes the subtitle, not the reverse; the
        // converted type int goes in as the kind.
        return new Badge.BadgeBuilder()
                .setKind(conversationAnnotationType)
                .setTitle(description)
                .setSubtitle(header)
                .build2();
    }
}
