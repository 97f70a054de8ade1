/*
 * Contract for looking up a string value by its string key.
 */
package unnamed;

public interface StringResolver
{
    public String resolve(final String key);
}
