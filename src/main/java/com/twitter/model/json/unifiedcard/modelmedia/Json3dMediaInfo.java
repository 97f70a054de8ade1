/*
 * Holds the asset list of a 3D media payload and converts it to a ModelMediaInfo with one
 * ModelAsset per asset.
 */
package com.twitter.model.json.unifiedcard.modelmedia;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.JsonModel;
import unnamed.ModelAsset;
import unnamed.ModelMediaInfo;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class Json3dMediaInfo extends JsonModel {
    @JsonField
    public List<JsonAsset> assets;

    /**
     * Requires assets and each asset's contentType to be non-null. The content type is upper-cased
     * with Locale.US, so the result does not depend on the device locale, and is then matched by
     * name to a ModelAsset.ContentType constant. A value that matches no constant makes valueOf
     * throw IllegalArgumentException.
     */
    public ModelMediaInfo toModel() {
        ArrayList<ModelAsset> arrayList = new ArrayList<>();
        for (JsonAsset jsonAsset : this.assets) {
            arrayList.add(new ModelAsset(jsonAsset.url, ModelAsset.ContentType.valueOf(jsonAsset.contentType.toUpperCase(Locale.US))));
        }
        return new ModelMediaInfo(arrayList);
    }
}
