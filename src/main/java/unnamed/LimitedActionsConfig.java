package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions that the server's config allows for a limited-actions label: the feature switch
 * named by the label's config key lists them by name; names this version does not know are left
 * out.
 */
public class LimitedActionsConfig {

    public List<TweetAction2> getAllowedActions(String configKey) {
        List<TweetAction2> actions = new ArrayList<>();
        List<String> names = FeatureSwitches.getCurrent().getList(configKey);
        if (names != null) {
            for (String name : names) {
                for (TweetAction2 action : TweetAction2.values()) {
                    if (action.name().equalsIgnoreCase(name)) {
                        actions.add(action);
                    }
                }
            }
        }
        return actions;
    }
}
