/*
 * Connects an ActionViewModel to the UI. The constructor subscribes to the view model's results;
 * each result shows or hides the progress indicator, sends any error to the optional Listener, and
 * binds the result's data to the controller. The subscription is disposed when the given
 * CompletableAction runs its completion callback.
 */
package unnamed;

public abstract class ViewModelSubscriber<V, R> {

    private final ProgressIndicator progressController;
    private final ActionViewModel<V, R> viewModel;
    private Listener listener;

    protected ViewModelSubscriber(EditTextController controller, ProgressIndicator progressController, ActionViewModel<V, R> viewModel, CompletableAction completable) {
        this.progressController = progressController;
        this.viewModel = viewModel;

        // Registers dispose as the completion hook; without it this subscription would never be
        // disposed here.
        completable.onCompleteRun(viewModel.observeResults()
            .subscribe(result -> onResult(controller, result))::dispose);
    }

    /**
     * Declared to throw Exception to fit the subscribe consumer.
     */
    private void onResult(EditTextController controller, ActionViewModel.Result result) throws Exception {
        if (result.loading) {
            progressController.show();
        } else {
            progressController.hide();
            EntityList error = result.error;
            // An error that arrives before setListener is called is dropped, not queued.
            if (error != null && listener != null) {
                listener.onError(error);
            }
        }
        // Runs for every result, loading ones included.
        controller.bind(result.data);
    }

    public void submit(V value) {
        viewModel.submitValue(value);
    }

    public void dismiss(V value) {
        viewModel.dismissValue(value);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    interface Listener {
        void onError(EntityList error);
    }
}
