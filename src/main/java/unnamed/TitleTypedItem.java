/*
 * Immutable TypedItem holding a text and an enabled flag; getType always reports
 * TypedItem.Type.Title, whatever either value is.
 */
package unnamed;

/**
 * Title item holding a text and a flag.
 */
public class TitleTypedItem
        implements TypedItem<String>
{
    private final String text;
    private final boolean enabled;

    public TitleTypedItem(final String text, final boolean enabled)
    {
        this.text = text;
        this.enabled = enabled;
    }

    /**
     * The flag is returned exactly as the constructor received it.
     */
    public boolean isEnabled()
    {
        return this.enabled;
    }

    public String getText()
    {
        return this.text;
    }

    @Override
    public TypedItem.Type getType()
    {
        return TypedItem.Type.Title;
    }
}
