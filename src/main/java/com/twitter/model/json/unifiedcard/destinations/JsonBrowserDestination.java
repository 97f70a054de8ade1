/*
 * Turns parsed url_data into a BrowserDestination builder by copying its url, vanity and tcoUrl
 * values.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AbstractBuilderProvider;
import unnamed.BrowserDestination;
import unnamed.UrlData;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonBrowserDestination extends AbstractBuilderProvider<BrowserDestination> {

    @JsonField
    public UrlData urlData;

    @Override
    public BrowserDestination.Builder createBuilder() {
        // Needs urlData to be set, as parsing the "url_data" key does, before this is called.
        return new BrowserDestination.Builder()
            .setUrl(urlData.url)
            .setVanity(urlData.vanity)
            .setTcoUrl(urlData.tcoUrl);
    }
}
