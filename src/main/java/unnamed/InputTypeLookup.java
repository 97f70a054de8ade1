/*
 * Maps the strings text, password and new_password to TextInputType values, with TEXT as the first
 * CurrencyPicker argument.
 */
package unnamed;

public class InputTypeLookup extends CurrencyPicker<TextInputType> {
	public InputTypeLookup() {
		super(
					TextInputType.TEXT,
					entry("text", TextInputType.TEXT),
					entry("password", TextInputType.PASSWORD),
					entry("new_password", TextInputType.NEW_PASSWORD)
			 );
	}
}
