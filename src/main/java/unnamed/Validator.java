package unnamed;

import android.content.Context;

/**
 * Checks a text that the user entered: 0 when it is fine, else a code of what is wrong with it.
 */
public interface Validator {
    int validate(Context context, String text);
}
