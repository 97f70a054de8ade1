/*
 * An event that carries a string-to-string map of extras. It is built through its Builder, offers
 * lookup by key and has a text form that lists every pair.
 */
package unnamed;

import java.util.Map;

public class GenericEvent extends BaseEvent
{
    private final Map<String, String> extras;

    private GenericEvent(GenericEvent.Builder builder)
    {
        super(builder);
        this.extras = builder.extras;
    }

    public String getExtra(String key)
    {
        return this.extras.get(key);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("Generic event - ");

        for (Map.Entry<String, String> entry : this.extras.entrySet()) {
            // Example: extras {a=1} give "Generic event - a:'1' ", with the trailing space
            // included.
            sb.append(entry.getKey()).append(":'").append(entry.getValue()).append("' ");
        }

        return sb.toString();
    }

    public static final class Builder extends BaseEvent.Builder<GenericEvent, GenericEvent.Builder>
    {
        public Map<String, String> extras;

        @Override
        protected GenericEvent build()
        {
            // A builder with no extras set yields an empty map, so getExtra returns null instead
            // of failing and toString prints only the prefix.
            if (this.extras == null) {
                this.extras = ImmutableMap.empty();
            }

            return new GenericEvent(this);
        }

        public GenericEvent.Builder setExtras(Map<String, String> value)
        {
            this.extras = value;
            return this;
        }
    }
}
