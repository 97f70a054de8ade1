/*
 * Turns off clipping of the given view to its outline.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;

public final class NoClipOutlineHelper implements m9w {

	@Override
	public final void a(@NonNull View view) {
		view.setClipToOutline(false);
	}
}
