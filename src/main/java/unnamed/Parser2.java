package unnamed;

import java.io.IOException;

/**
 * Parses a value of type {@code T} from a reader.
 */
public interface Parser2<T> {
    /**
     * Reader failures surface as IOException.
     */
    T parse(ValueReader reader) throws IOException;
}
