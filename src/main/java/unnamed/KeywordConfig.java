package unnamed;

import java.util.List;

/** The keyword detection configuration: the lowercase keywords and phrases that a matcher looks for. */
public interface KeywordConfig {
    List<String> getKeywords();
}
