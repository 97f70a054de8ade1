/*
 * Shows and hides a permissions banner held in a view slot, and publishes clicks on its positive
 * button. show inflates and sets up the slot only while it is hidden, but binds the texts on every
 * call once the view is inflated. dismiss only hides it. show and dismiss both adjust a shared
 * visible-banner count held in a BehaviorSubject. Every subscription goes into one
 * CompositeDisposable, which is disposed when the release completable finishes.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.subjects.BehaviorSubject

/**
 * Manages the Permissions Banner view.
 */
class PermissionsBannerController(
    private val permissionsViewStub: ViewSlot<ConstraintLayout>,
    releaseCompletable: CompletableAction,
    private val permissionVisibilitySubject: BehaviorSubject<Int>,
    private val activity: HostActivity
) {
    interface Factory {
        fun create(permissionsViewStub: ViewSlot<ConstraintLayout>): PermissionsBannerController
    }

    /**
     * Emits when the positive button of the banner is clicked.
     */
    val positiveClicks: PublishSubject<ConstantFunction> = PublishSubject.create()

    /**
     * Disposed as a whole when releaseCompletable completes.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Remembers which button already has a click subscription, so setupLayout does not subscribe
     * twice to the same view.
     */
    private var subscribedActionView: Button? = null

    init {
        // Clean up subscriptions.
        releaseCompletable.onCompleteRun { disposeOnRelease() }
    }

    private fun disposeOnRelease() {
        disposables.dispose()
    }

    /**
     * A subject that has no value yet is treated as a count of zero.
     */
    private fun currentVisibleCount(): Int {
        val current = permissionVisibilitySubject.value
        return current ?: 0
    }

    /**
     * Dismisses the permissions banner.
     */
    fun dismiss() {
        if (permissionsViewStub.isShowing()) {
            permissionsViewStub.hide()
            // Decrements the count only on an actual hide; for example, a count of 1 becomes 0.
            permissionVisibilitySubject.onNext(currentVisibleCount() - 1)
        }
    }

    /**
     * Shows the permissions banner with the passed in arguments.
     */
    fun show(title: String, subtitle: String, buttonText: String) {
        // Inflation, setup and the count increment run only while hidden, so repeated show calls
        // raise the count only once.
        if (!permissionsViewStub.isShowing()) {
            permissionsViewStub.inflate()
            permissionsViewStub.show()
            permissionVisibilitySubject.onNext(currentVisibleCount() + 1)
            val viewRounder = ViewRounder(CornerRadii.fromResources(activity.resources))
            disposables.add(permissionsViewStub.observeInflated()
                    .subscribe {  view -> setupLayout(viewRounder, view) })
        }
        // Runs on every call, so a banner that is already visible is rebound with the new texts
        // without being inflated again.
        disposables.add(permissionsViewStub.observeInflated().subscribe{ view ->
            bindTexts(title, subtitle, buttonText, view)
        })
    }

    private fun setupLayout(viewRounder: ViewRounder, view: ConstraintLayout) {
        // Sets the background to fully opaque before the corners are rounded.
        view.background.alpha = 255
        viewRounder.round(view)

        val secondaryActionView = view.findViewById<Button>(R.id.permissions_button_positive)
        // Identity check: a new button instance, such as one from a fresh inflation, gets its own
        // click subscription.
        if (secondaryActionView !== subscribedActionView) {
            subscribedActionView = secondaryActionView
            disposables.add(ViewClicks.clicks(secondaryActionView).subscribe { view ->
                onPositiveClick(view)
            })
        }
    }

    private fun onPositiveClick(view: View) {
        positiveClicks.onNext(ConstantFunction)
    }

    private fun bindTexts(
        title: String,
        subtitle: String,
        buttonText: String,
        view: ConstraintLayout
    ) {
        val titleView = view.findViewById<TextView>(R.id.permissions_title)
        if(titleView != null){
            titleView.text = title
        }

        val subtitleView = view.findViewById<TextView>(R.id.permissions_subtitle)
        if(subtitleView != null){
            subtitleView.text = subtitle
        }

        val actionButton = view.findViewById<Button>(R.id.permissions_button_positive)
        if (actionButton != null) {
            actionButton.setText(buttonText)
        }
        // The accessibility text joins the title and subtitle with a separator string taken from
        // resources.
        val contentDescription = title + activity.getString(R.string.permissions_description_separator) + subtitle
        view.contentDescription = contentDescription
    }



}
