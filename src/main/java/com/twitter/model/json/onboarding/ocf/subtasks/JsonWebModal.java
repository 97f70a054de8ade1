/*
 * JSON model of a web-modal subtask whose fields map to the snake_case keys that the mapper reads
 * and writes. createBuilder copies all three fields into a UrlSubtaskProperties builder.
 */
package com.twitter.model.json.onboarding.ocf.subtasks;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.HandlerHelper;
import unnamed.AbstractBuilderProvider;
import unnamed.UiLink;
import unnamed.UrlSubtaskProperties;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonWebModal extends AbstractBuilderProvider<UrlSubtaskProperties> {

    @JsonField
    public String url;

    @JsonField
    public UiLink nextLink;

    @JsonField
    public UiLink failLink;

    @Override
    public UrlSubtaskProperties.UrlSubtaskPropertiesBuilder createBuilder() {
        // Each field goes through HandlerHelper.checkNotNull before the builder receives it.
        return new UrlSubtaskProperties.UrlSubtaskPropertiesBuilder()
                .withUrl(HandlerHelper.checkNotNull(url))
                .withNextLink(HandlerHelper.checkNotNull(nextLink))
                .withFailLink(HandlerHelper.checkNotNull(failLink));
    }
}
