/*
 * Drives a dialog with two toggle groups, tracking and location, backed by an AdvancedFilters
 * value. Toggle changes rebuild the filters. Turning location on without permission and service
 * shows a permission dialog instead, and its result, matched by request code 71, later sets the
 * location flag. Done writes the current filters to the result sink under the result key, while
 * cancel writes none. Each user action is also logged through the scribe reporter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

public class SearchLocationDialogController implements ItemHost {

    private final HostActivity activity;
    private final PermissionRequester permissionRequester;
    private final ConfirmationOptionsView optionsView;

    private final ResultSink resultSink;
    private final ResultKey<AdvancedFilters> resultKey;
    private final SearchScribeReporter scribeReporter;
    private final LocationAvailability locationAvailability;
    private final ComposeResult binder;

    /**
     * The current choices; each change builds a new instance through AdvancedFilters.Builder and
     * replaces this field, and Done sends whatever it holds at that moment.
     */
    protected AdvancedFilters filters;

    public SearchLocationDialogController(
            HostActivity activity,
            Intent intent,
            ConfirmationOptionsView optionsView,
            ResultSink resultSink,
            ResultKey<AdvancedFilters> resultKey,
            SearchScribeReporter scribeReporter,
            LocationAvailability locationAvailability,
            EventSource<PermissionResult> permissionResultEventSource) {
        // The filters extra is read with AdvancedFilters.SERIALIZER, and AdvancedFilters.DEFAULT
        // is passed as the fallback for when the extra is missing.
        this(
                activity,
                Preconditions2.defaultIfNull(
                        IntentHelpers.getSerializable(intent, "extra_advanced_filters", AdvancedFilters.SERIALIZER),
                        AdvancedFilters.DEFAULT),
                optionsView,
                resultSink,
                resultKey,
                scribeReporter,
                locationAvailability,
                new PermissionRequester(
                        activity,
                        "search_activity_location_dialog",
                        PermissionCheckers.getPermissionChecker(),
                        71),
                permissionResultEventSource);
    }

    /**
     * Package-level constructor taking filters and a permission requester directly, without
     * reading an intent.
     */
    SearchLocationDialogController(
            HostActivity activity,
            AdvancedFilters initialFilters,
            ConfirmationOptionsView optionsView,
            ResultSink resultSink,
            ResultKey<AdvancedFilters> resultKey,
            SearchScribeReporter scribeReporter,
            LocationAvailability locationAvailability,
            PermissionRequester permissionRequester,
            EventSource<PermissionResult> permissionResultEventSource) {
        this.activity = activity;
        this.locationAvailability = locationAvailability;
        this.permissionRequester = permissionRequester;
        this.optionsView = optionsView;
        this.resultSink = resultSink;
        this.resultKey = resultKey;
        this.filters = initialFilters;
        this.scribeReporter = scribeReporter;

        // bindViews must run after filters is assigned because it reads the initial checked states
        // from it; the binder is created last, after all listeners are set.
        bindViews();
        // Registers for request code 71, the same code given to the PermissionRequester, so
        // results of that request reach onLocationPermissionResult.
        PermissionResults.register(
                permissionResultEventSource,
                71,
                res -> SearchLocationDialogController.this.onLocationPermissionResult(res));
        this.binder = SubtaskStateFactory.create(this, optionsView.getView());
    }

    /**
     * The result replaces the location flag whatever its prior value and syncs the secondary
     * toggle; this path logs nothing to the scribe reporter.
     */
    private void onLocationPermissionResult(PermissionResult result) {
        boolean success = PermissionResults.isGranted(result, "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");

        AdvancedFilters.Builder builder = new AdvancedFilters.Builder(this.filters);
        builder.setLocationEnabled(success);
        this.filters = builder.build();
        this.optionsView.setSecondaryChecked(success);

        // On denial, openSettings is called with the activity and the location availability.
        if (!success) {
            PermissionRequester.openSettings(this.activity, this.locationAvailability);
        }
    }

    private void bindViews() {
        this.optionsView.setPrimaryChecked(this.filters.isTrackingEnabled());
        this.optionsView.setSecondaryChecked(this.filters.isLocationEnabled());
        this.optionsView.setFooterClickListener(
                view -> SearchLocationDialogController.this.onCancelClicked(view));
        this.optionsView.setComposeClickListener(
                view -> SearchLocationDialogController.this.onDoneClicked(view));
        this.optionsView.setRadioCheckedListener(
                (group, checkedId) ->
                        SearchLocationDialogController.this.onRadioChanged(group, checkedId));
    }

    /**
     * Cancel sends no filters to the result sink; changes made in the dialog go nowhere.
     */
    private void onCancelClicked(View view) {
        this.resultSink.cancel();
        this.scribeReporter.logCancel();
    }

    private void onDoneClicked(View view) {
        // Writes the current filters under resultKey, then flushes the returned event before
        // logging.
        ResultEvent<AdvancedFilters> result = this.resultSink.write(this.resultKey, this.filters);
        result.flush();
        this.scribeReporter.logDone();
    }

    /**
     * Reads the group's current checked button, not the checkedId argument. Example: tapping the
     * primary group's on button gives true, logs tracking enabled and stores trackingEnabled true.
     */
    private void onRadioChanged(RadioGroup group, int checkedId) {
        AdvancedFilters.Builder builder = new AdvancedFilters.Builder(this.filters);
        if (group.getId() == ToggleIds.PRIMARY_GROUP) {
            boolean bool = group.getCheckedRadioButtonId() == ToggleIds.PRIMARY_ON;
            builder.setTrackingEnabled(bool);
            updateLocationTracking(bool);
            this.filters = builder.build();
        } else if (group.getId() == ToggleIds.SECONDARY_GROUP) {
            boolean bool = group.getCheckedRadioButtonId() == ToggleIds.SECONDARY_ON;
            // Turning location off, or on while permission and service are both available, updates
            // at once. Turning it on otherwise only shows the permission dialog, and the filters
            // keep their old location flag until onLocationPermissionResult sets it.
            if (bool && !isLocationAvailable()) {
                this.permissionRequester.showDialog(1);
            } else {
                builder.setLocationEnabled(bool);
                updateLocationVisibility(bool);
                this.filters = builder.build();
            }
        }
    }

    /**
     * Both the permission and the location service must be on; either one missing counts as
     * unavailable.
     */
    private boolean isLocationAvailable() {
        return this.locationAvailability.isPermissionGranted()
                && this.locationAvailability.isServiceEnabled();
    }

    private void updateLocationTracking(boolean enabled) {
        if (enabled) {
            this.scribeReporter.logTrackingEnabled();
        } else {
            this.scribeReporter.logTrackingDisabled();
        }
    }

    private void updateLocationVisibility(boolean enabled) {
        if (enabled) {
            this.scribeReporter.logLocationEnabled();
        } else {
            this.scribeReporter.logLocationDisabled();
        }
    }

    @Override
    public ComposeResult getBinder() {
        return this.binder;
    }
}
