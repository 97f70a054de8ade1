/*
 * Maps input type names to integer codes: text 1, email 2, number 3, password 4, telephone 5. The
 * value 1 is also passed as the first constructor argument.
 */
package unnamed;

public class InputTypeMap extends CurrencyPicker<Integer>
{
    public InputTypeMap() {
        super(Integer.valueOf(1), CurrencyPicker.entry("text", Integer.valueOf(1)), CurrencyPicker.entry("email", Integer.valueOf(2)), CurrencyPicker.entry("number", Integer.valueOf(3)), CurrencyPicker.entry("password", Integer.valueOf(4)), CurrencyPicker.entry("telephone", Integer.valueOf(5)));
    }
}
