/*
 * Wraps a ToggleTwitterButton, exposes it as a plain View, and forwards visibility, text, click
 * and toggle calls straight to it.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.components.button.legacy.ToggleTwitterButton;

public class ToggleButtonWrapper {
	private final ToggleTwitterButton button;

	public ToggleButtonWrapper(ToggleTwitterButton toggleTwitterButton) {
		this.button = toggleTwitterButton;
	}

	public View getView() {
		return this.button;
	}

	public void hide() {
		// 8 is View.GONE, so the hidden button also gives up its layout space.
		this.button.setVisibility(8);
	}

	public boolean isToggledOn() {
		return this.button.isToggledOn();
	}

	public void setClickListener(View.OnClickListener onClickListener) {
		this.button.setOnClickListener(onClickListener);
	}

	/**
	 * Takes a string resource id, not literal text; setText handles CharSequence values.
	 */
	public void setTextResId(int i) {
		this.button.setText(i);
	}

	public void setText(CharSequence charSequence) {
		this.button.setText(charSequence);
	}

	public void setToggledOn(boolean z) {
		this.button.setToggledOn(z);
	}

	public void show() {
		// 0 is View.VISIBLE, which undoes hide.
		this.button.setVisibility(0);
	}
}
