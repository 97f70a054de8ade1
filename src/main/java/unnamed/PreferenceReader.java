/*
 * Reads an integer version from the given shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import androidx.annotation.NonNull;

public interface PreferenceReader {
    int readVersion(@NonNull SharedPreferences prefs);
}
