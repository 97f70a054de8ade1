/*
 * Gets the SuggestionEditText for the given view through GuestServiceModule;
 * Preconditions.checkNotNull throws if none comes back.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.autocomplete.SuggestionEditText;
import dagger.internal.Preconditions;

public final class SuggestionEditTextProvider implements Provider3<SuggestionEditText> {

	public static SuggestionEditText provide(View view) {
		return Preconditions.checkNotNull(GuestServiceModule.provideSuggestionEditText(view));
	}
}
