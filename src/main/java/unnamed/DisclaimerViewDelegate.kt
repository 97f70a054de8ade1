/*
 * Inflates a disclaimer layout, fills its two lines with text that includes the display name, and
 * turns confirm and done clicks into Click values on one subject. The constructor does all the
 * setup, so the label setters can be called right after construction. dispose releases the click
 * subscriptions held in the composite.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class DisclaimerViewDelegate(private val appContext: Context, private val rootDragLayout: ViewGroup, private val displayName: String) {
    private val disposables: CompositeDisposable
    private val clickSubject: PublishSubject<Click>
    val view: View
    private lateinit var disclaimerLineOne: TextView
    private lateinit var disclaimerLineTwo: TextView
    private lateinit var confirmButton: Button
    private lateinit var doneButton: View
    /**
     * Emits every click from the moment of subscription; earlier clicks are not replayed because
     * the source is a PublishSubject.
     */
    fun getClickEvents(): Observable<Click> {
        return clickSubject
    }

    /**
     * Must run after disposables and clickSubject are assigned, since it adds subscriptions that
     * push into the subject.
     */
    private fun bindViews() {
        disclaimerLineOne = view.findViewById(ResourceIds44.line_one)
        disclaimerLineTwo = view.findViewById(ResourceIds44.line_two)
        confirmButton = view.findViewById(ResourceIds44.confirm)
        doneButton = view.findViewById(ResourceIds44.done)

        // set disclaimer text
        val resources: Resources = view.getResources()
        val disclaimerOne: String = resources.getString(DisclaimerStrings.line_one, displayName)
        val disclaimerTwo: String = resources.getString(DisclaimerStrings.line_two, displayName)
        disclaimerLineOne.setText(disclaimerOne)
        disclaimerLineTwo.setText(disclaimerTwo)

        // wire up click listeners
        disposables.add(clicks(confirmButton)
                .doOnNext { _: Unit ->  // notify click listeners
                    clickSubject.onNext(Click.CONFIRM) }
                .subscribeWith(ClickObserver()))
        disposables.add(clicks(doneButton)
                .doOnNext { _: Unit ->  // notify click listeners
                    clickSubject.onNext(Click.DONE) }
                .subscribeWith(ClickObserver()))
    }

    fun dispose() {
        disposables.disposeAll()
    }

    /**
     * Both setters replace the confirm button text, and the lateinit button is bound from
     * construction onward.
     */
    fun showConfirmLabel() {
        confirmButton.setText(DisclaimerStrings.confirm_label)
    }

    fun showAlternateConfirmLabel() {
        confirmButton.setText(DisclaimerStrings.confirm_label_alternate)
    }

    enum class Click {
        CONFIRM, DONE
    }

    /**
     * Assignment order matters here. The composite and subject must exist before bindViews runs.
     * The view must also be inflated, without attaching to rootDragLayout, before its children are
     * looked up.
     */
    init {
        disposables = CompositeDisposable()
        clickSubject = PublishSubject.create()

        // inflate view
        view = LayoutInflater.from(appContext)
                .inflate(LayoutRes2.disclaimer, rootDragLayout, false)
        bindViews()
    }
}
