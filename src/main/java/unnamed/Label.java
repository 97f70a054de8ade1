/*
 * Abstract holder of a string value, whose factory method of always builds a DeletedBroadcast.
 */
package unnamed;

public abstract class Label
{
    public static Label of(final String value)
    {
        return new DeletedBroadcast(value);
    }

    public abstract String getValue();
}
