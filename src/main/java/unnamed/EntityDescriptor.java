/*
 * Parcelable contract that labels an HttpMethod, gives request parameters for a Context and builds
 * an HttpMethod page.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

import java.util.Map;

public interface EntityDescriptor extends Parcelable {
    String getLabel(HttpMethod httpMethod);

    Map<String, String> getParams(Context context);

    HttpMethod createPage(Context context, RequestInfo requestInfo, TopicsEntity topicsEntity);
}
