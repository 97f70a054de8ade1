package unnamed;

import java.util.List;

/**
 * A request to write timeline entries to the timeline database: the entries that it carries.
 */
public class Target2 {

    public final List<?> content;

    public Target2(List<?> content) {
        this.content = content;
    }
}
