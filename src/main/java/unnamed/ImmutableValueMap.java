package unnamed;

import java.util.Map;

/**
 * A map of {@link ConfigValue} values keyed by string identifiers.
 */
public class ImmutableValueMap {

	public final Map<String, ConfigValue> values;

	/**
	 * Creates a new instance holding a copy of {@code values}.
	 *
	 * @param values a map to copy
	 */
	public ImmutableValueMap(final Map<String, ConfigValue> values) {
		// The field is final, so it always holds the result of copyOf.
		this.values = ItemBinderMatchers.copyOf(values);
	}
}
