/*
 * Parcelable source that names itself and returns suggestion items for a given text.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;

public interface ParcelableSuggestionSource extends Parcelable {

    String getSourceName();

    List<ScribeItem> getSuggestions(Context context, String text);
}
