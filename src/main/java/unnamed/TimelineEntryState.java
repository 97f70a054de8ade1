package unnamed;

import java.util.ArrayList;
import androidx.annotation.Nullable;

public interface TimelineEntryState extends SettingsItem {

    @nsi
    String getTitle();

    @nsi
    String getSubtitle();

    @Nullable
    SettingsAction getAction();

    boolean isEnabled();

    @nsi
    ArrayList getItems();
}
