/*
 * Maps the strings DownArrow, UpArrow and None to ArrowDirection values, with NONE as the first
 * CurrencyPicker argument.
 */
package unnamed;

public class ArrowDirectionLookup extends CurrencyPicker<ArrowDirection> {
	public ArrowDirectionLookup() {
		super(
					ArrowDirection.NONE,
					entry("DownArrow", ArrowDirection.DOWNARROW),
					entry("UpArrow", ArrowDirection.UPARROW),
					entry("None", ArrowDirection.NONE)
			 );
	}
}
