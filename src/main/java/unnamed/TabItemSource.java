package unnamed;

import java.util.List;

/**
 * The main screen's tabs, in order.
 */
public interface TabItemSource {

    List<MainActivityTab> getItems();
}
