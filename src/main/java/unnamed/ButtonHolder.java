package unnamed;

import com.twitter.model.json.unifiedcard.componentitems.JsonButton;

/**
 * Callers must handle a null button from implementers that do not override getButton.
 */
public interface ButtonHolder {

	/**
	 * Returns the held button; null unless overridden.
	 */
	@MaybeNull
	default JsonButton getButton() {
		return null;
	}
}
