/*
 * Wraps the parsed carousel content into a PagedCarouselItem through its builder.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.CarouselItem;
import unnamed.NotificationUserModelBase;
import unnamed.PagedCarouselItem;
import unnamed.TimelineEntryMapper;

@JsonObject
public class JsonPagedCarouselItem extends NotificationUserModelBase<PagedCarouselItem> {

    @JsonField(name = "content", typeConverter = TimelineEntryMapper.class)
    public CarouselItem content;

    @Override
    public PagedCarouselItem toModel() {
        // content is passed as it is, even when null, so a missing content field still produces an
        // item rather than null.
        return new PagedCarouselItem.Builder()
            .setContent(content)
            .build();
    }
}
