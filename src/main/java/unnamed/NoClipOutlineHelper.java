package unnamed;

import android.view.View;

public final class NoClipOutlineHelper implements m9w {

	@Override
	public final void a(@nsi View view) {
		view.setClipToOutline(false);
	}
}
