/*
 * Builds a picker with two integer options, Natural as 0 and Center as 1.
 */
package unnamed;

public class AlignmentOptions extends CurrencyPicker<Integer> {
    public AlignmentOptions() {
        super(0,
              createOption("Natural", 0),
              createOption("Center", 1));
    }
}
