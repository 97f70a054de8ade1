/*
 * Holds a TwitterUser and a boolean flag, both set once in the constructor, and exposes them
 * through getters.
 */
package unnamed;

public class FlaggedValue
{
    private final TwitterUser value;
    private final boolean enabled;

    public FlaggedValue(TwitterUser value, boolean enabled)
    {
        this.value = value;
        this.enabled = enabled;
    }

    public TwitterUser getValue()
    {
        return this.value;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }
}
