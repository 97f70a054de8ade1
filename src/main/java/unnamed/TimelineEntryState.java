package unnamed;

import java.util.ArrayList;

public interface TimelineEntryState extends SettingsItem {

    @nsi
    String getTitle();

    @nsi
    String getSubtitle();

    @o4j
    SettingsAction getAction();

    boolean isEnabled();

    @nsi
    ArrayList getItems();
}
