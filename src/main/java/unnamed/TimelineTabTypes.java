/*
 * Maps the tab type names List, ListTile, ListWithPin and ListWithSubscribe to the integers 0
 * through 3.
 */
package unnamed;

public class TimelineTabTypes extends CurrencyPicker<Integer>
{
    public TimelineTabTypes() {
        super(0, CurrencyPicker.entry("List", 0), CurrencyPicker.entry("ListTile", 1), CurrencyPicker.entry("ListWithPin", 2), CurrencyPicker.entry("ListWithSubscribe", 3));
    }
}
