package unnamed;

/**
 * Abstract Quantity subtype whose second type argument is TimeValue. Concrete subclasses supply
 * all behavior.
 */
public abstract class Percentage extends Quantity<Percentage, TimeValue> {

    /**
     * Constructor for new object of any subclass of {@link Quantity}.
     *
     * @param value the numerical value of the quantity
     */
    protected Percentage(double value) {
        super(value);
    }

    /**
     * Copy constructor for the dynamic creation of copies of the concrete subclass.
     *
     * @param percentage the {@code Percentage} to copy
     */
    protected Percentage(Percentage percentage) {
        super(percentage);
    }
}
