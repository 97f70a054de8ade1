/*
 * Binds a feedback view under a view lifecycle: it fills the title, subtitle, header and button
 * from list metadata, forwards each feedback result's items to the list adapter, hands the view a
 * data adapter marked not loading and enables the player controls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class FeedbackBinding extends ViewDelegateBase {

    @SuppressLint("CheckResult")
    public FeedbackBinding(ViewLifecycle2 viewLifecycle,
                           PlayerControls2 playerControls,
                           FeedbackEvents feedbackEvents,
                           FeedbackView view,
                           ListMetadata listMetadata,
                           BaseItemListAdapter<TwitterUser> adapter,
                           ItemAdapter<TwitterUser> dataAdapter) {
        super(viewLifecycle);
        bindView(view.getHeldView());

        view.setTitle(listMetadata.title);
        view.setSubtitle(listMetadata.subtitle);
        view.setHeader(listMetadata.header);
        view.setButton(listMetadata.name, listMetadata.enabled,
                v -> onBackClicked(playerControls, v));

        // The subscription returned here is not kept, which the CheckResult suppression on the
        // constructor covers.
        feedbackEvents.observe().subscribe(result -> emitResult(adapter, result));
        dataAdapter.setLoading(false);
        view.setAdapter(dataAdapter);

        playerControls.setEnabled(true);
    }

    private static void onBackClicked(PlayerControls2 playerControls, View v) {
        // The clicked view is not used; every click seeks to -1.
        playerControls.seekTo(-1);
    }

    private static void emitResult(BaseItemListAdapter adapter, FeedbackResult result) throws Exception {
        adapter.submit(new Event<>(result.getItems()));
    }
}
