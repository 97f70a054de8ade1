/*
 * Settings item contract exposing a non-null title, subtitle and item list, an enabled flag, and
 * an action that may be null.
 */
package unnamed;

import java.util.ArrayList;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public interface TimelineEntryState extends SettingsItem {

    @NonNull
    String getTitle();

    @NonNull
    String getSubtitle();

    @Nullable
    SettingsAction getAction();

    boolean isEnabled();

    @NonNull
    ArrayList getItems();
}
