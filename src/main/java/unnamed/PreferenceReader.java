package unnamed;

import android.content.SharedPreferences;

public interface PreferenceReader {
    int readVersion(@nsi SharedPreferences prefs);
}
