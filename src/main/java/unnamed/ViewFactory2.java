/*
 * Factory that builds a ScribeItem from a context, tweet, scribe association and string.
 */
package unnamed;

import android.content.Context;

public interface ViewFactory2 {
    ScribeItem create(Context context, Tweet2 tweet2, ScribeAssociation2 scribeAssociation, String str);
}
