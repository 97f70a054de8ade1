/*
 * Binds checkbox rows in the onboarding settings list. The title and subtitle are bound first, and
 * the checked state comes from the view model's boolean setting. Type-6 items instead take their
 * state from a per-user toggle and copy it back into the view model. Each toggle logs a click
 * event, saves to the view model and, for type 6, to the per-user toggle as well. The listener is
 * removed when the bind's completable completes, so a reused holder does not write to an old item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.onboarding.ocf.settings.AbstractSettingsViewModel;
import com.twitter.util.user.UserIdentifier;
import java.util.Objects;

public class SettingsCheckboxBinder extends BaseItemBinder2<SettingsRow, SettingsViewHolder> {

    private final TextViewBinder resources;
    private final AbstractSettingsViewModel viewModel;

    private final UserIdentifier userIdentifier;
    private final OcfEventReporter eventReporter;

    public SettingsCheckboxBinder(TextViewBinder resources,
                                  AbstractSettingsViewModel viewModel,
                                  UserIdentifier userIdentifier,
                                  OcfEventReporter eventReporter) {
        super(SettingsRow.class);

        this.resources = resources;
        this.viewModel = viewModel;

        this.userIdentifier = userIdentifier;
        this.eventReporter = eventReporter;
    }

    // items of this type also keep their value in a per-user preference
    private static boolean isSpecialItem(SettingsItem item) {
        return item.type == 6;
    }

    private void onCheckedChanged(SettingsItem item, CompoundButton button, boolean checked) {
        // The click event is logged before the new value is saved.
        eventReporter.reportEvent(new ClientEventLog().setEventNamespace("onboarding", "settings", "checkbox", null, "click"));
        saveSetting(item, checked);

        if (isSpecialItem(item)) {
            // Keeps the per-user toggle in step with the view model for type-6 items.
            UserSettingToggle.forUser(userIdentifier).setEnabled(checked);
        }
    }

    private static void clearListener(SettingsViewHolder holder) throws Exception {
        holder.setOnCheckedChangeListener(null);
    }

    private void saveSetting(SettingsItem item, boolean checked) {
        // A null key throws NullPointerException before the view model is touched.
        viewModel.setSetting(Objects.requireNonNull(item.key),
                new BooleanFieldObject.Builder()
                        .setValue(checked)
                        .build());
    }

    @Override
    public void bind(SettingsViewHolder holder, SettingsRow row, CompletableAction completable) {
        super.bind(holder, row, completable);

        SettingsItem item = row.item;

        // Fails before any view is changed when the item has no key.
        Objects.requireNonNull(item.key);

        holder.setTitle(resources, item.title);
        holder.setSubtitle(resources, item.subtitle);

        Setting setting = viewModel.getSetting(item.key);

        if (setting instanceof BooleanFieldObject) {
            boolean checked;

            if (isSpecialItem(item)) {
                // For type-6 items the per-user toggle wins over the view model. Writing it back
                // makes both hold the same value.
                checked = UserSettingToggle.forUser(userIdentifier).isEnabled();
                saveSetting(item, checked);
            } else {
                checked = ((BooleanFieldObject) setting).value;
            }

            holder.setChecked(checked);
        } else {
            // A missing or non-boolean setting is reported and shown as unchecked instead of
            // failing the bind.
            ErrorReporter.report(new RuntimeException("SettingsListViewModel should always have information about this item."));
            holder.setChecked(false);
        }

        // The listener is attached after the initial checked state is set.
        holder.setOnCheckedChangeListener((button, checked) -> this.onCheckedChanged(item, button, checked));

        // Removes this bind's listener once the completable completes.
        completable.onCompleteRun(() -> SettingsCheckboxBinder.clearListener(holder));
    }

    @Override
    public SettingsViewHolder createViewHolder(ViewGroup parent) {
        // The parent is passed only for layout parameters; the row is not attached here, since the
        // list attaches it.
        return new SettingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(SettingsLayouts.checkbox_item, parent, false));
    }
}
