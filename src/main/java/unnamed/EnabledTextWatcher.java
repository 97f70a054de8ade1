/*
 * TextWatcher whose three callbacks pass on to overridable hooks only while an enabled flag is
 * set, so callers can silence their own reactions while they change the text themselves.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class EnabledTextWatcher implements TextWatcher {

    private boolean enabled = true;

    // Subclasses are expected to override this callback.
    public void onAfterChanged(Editable s) {
        throw null;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (enabled) {
            onAfterChanged(s);
        }
    }

    public void onBeforeChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (enabled) {
            onBeforeChanged(s, start, count, after);
        }
    }

    public void onChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Takes effect from the next callback; edits made while disabled are not replayed when it is
     * enabled again.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (enabled) {
            onChanged(s, start, before, count);
        }
    }
}
