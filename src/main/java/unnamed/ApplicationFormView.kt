/*
 * Builds and runs an application form screen in an MVI setup: it fills in static text and images
 * once, turns user input into FormEvent values, redraws from ApplicationViewState and carries out
 * FormEffect navigation. The constructor looks up every view and configures the static content,
 * and it shows the categories and platforms checkbox lists only for the SUPER_FOLLOWS flow. After
 * that, uiEvents, renderState and handleEffect are the only entry points. The ethnicity and gender
 * pickers keep their last confirmed choice in their MultiSelectField value, separate from the view
 * state. The Next button is recomputed from the state whenever the fields it depends on change.
 */
package unnamed

import android.app.Activity
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.twitter.creator.api.CreatorContentViewArgs
import com.twitter.creator.impl.application.ui.ApplicationCheckboxListView
import com.twitter.creator.impl.status.StatusContentViewArgs
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.ui.widget.TwitterEditText
import io.reactivex.Maybe
import io.reactivex.Observable

internal class ApplicationFormView constructor(
    private val rootView: View,
    private val navigator: Navigator<*>,
    private val activity: Activity,
    private val intentFactory: IntentFactory,
    private val webViewStarter: WebViewStarter,
    private val flowTypeRepository: FlowTypeRepository,
    applicationResourceProvider: ResourceProvider
) : MviView<ApplicationViewState, FormEvent, FormEffect> {

    private val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    private val imageView: ImageView = rootView.findViewById(R.id.image)
    private val titleView: TypefacesTextView = rootView.findViewById(R.id.title)
    private val subtitleView: TypefacesTextView = rootView.findViewById(R.id.subtitle)
    private val nextButton: TypefacesTextView = rootView.findViewById(R.id.btn_next)
    private val summaryView: TypefacesTextView = rootView.findViewById(R.id.summary)
    private val ethnicityField = MultiSelectField(rootView.findViewById<ViewGroup>(R.id.field_ethnic))
    private val genderField = MultiSelectField(rootView.findViewById<ViewGroup>(R.id.field_gender))
    private val agreementText: TypefacesTextView = rootView.findViewById(R.id.text_agreement)
    private val selectionText: TypefacesTextView = rootView.findViewById(R.id.selection_text)
    private val sectionTitle: TypefacesTextView = rootView.findViewById(R.id.section_title)
    private val purposeTitle: TypefacesTextView = rootView.findViewById(R.id.purpose_title)
    private val inputPurpose: TwitterEditText = rootView.findViewById(R.id.input_purpose)
    private val categoriesView: ApplicationCheckboxListView = rootView.findViewById(R.id.categories)
    private val platformsView: ApplicationCheckboxListView = rootView.findViewById(R.id.platforms)
    /**
     * Flow-specific resource ids are read once here, and the init block uses them to set the
     * image, titles, hints and flow name.
     */
    private val resourceProvider: ApplicationResources = applicationResourceProvider.applicationResources()

    /**
     * Each block is tied to the listed state properties and only touches the views for those
     * properties. Changes to purpose, categories, platforms or either Other text all feed into
     * updateNextEnabled so the Next button reflects the latest state.
     */
    private val stateWatcher = watch<ApplicationViewState> {
        distinct(ApplicationViewState::ethnicity) { ethnicityField.summary = ethnicity.joinToString() }
        distinct(ApplicationViewState::gender) { genderField.summary = gender }
        distinct(ApplicationViewState::username) { summaryView.text = username }
        distinct(ApplicationViewState::purpose, ApplicationViewState::categories, ApplicationViewState::platforms) {
            updateNextEnabled(this)
        }
        // The Other text from the state is written back into the checkbox list, so that view shows
        // what the state holds.
        distinct(ApplicationViewState::categoriesOther) {
            categoriesView.setOtherValue(categoriesOther)
            updateNextEnabled(this)
        }
        distinct(ApplicationViewState::platformsOther) {
            platformsView.setOtherValue(platformsOther)
            updateNextEnabled(this)
        }
    }

    init {
        summaryView.setText(StringResources2.summary_text)

        ethnicityField.setTitle(StringResources2.ethnicity_title)
        genderField.setTitle(StringResources2.gender_title)

        with(inputPurpose) {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setHint(resourceProvider.purposeHint)
        }

        selectionText.text = rootView.resources.getString(
            StringResources2.selection_format,
            rootView.resources.getString(resourceProvider.flowName)
        )

        imageView.setImageResource(resourceProvider.image)
        titleView.setText(resourceProvider.title)
        subtitleView.setText(resourceProvider.subtitle)
        sectionTitle.setText(resourceProvider.purposeHeader)

        // A resource id of 0 or less is treated as no purpose title, so the title view keeps the
        // visibility it has in the layout.
        if (resourceProvider.purposeTitle > 0) {
            with(purposeTitle) {
                setText(resourceProvider.purposeTitle)
                visibility = View.VISIBLE
            }
        }

        agreementText.text = rootView.resources.getString(
            StringResources2.agreement_format,
            rootView.resources.getString(resourceProvider.flowName)
        )
        // This runs after the agreement text has been set, so the link span is applied to the
        // formatted agreement string.
        TextSpanUtils.setTextWithUrlSpan(
            agreementText,
            webViewStarter,
            StringResources2.agreement_link
        )

        setupFilterViews()
    }

    /**
     * Emits the chosen names when OK is pressed. If the dialog is dismissed without OK, it
     * completes with no value. Pressing OK also dismisses the dialog, but onComplete after
     * onSuccess is ignored by the Maybe emitter.
     */
    private fun showEthnicityPicker() = Maybe.create<List<String>> {
        val ethnics = rootView.context.resources.getStringArray(R.array.ethnic)
        // The stored array is copied, so toggles in a dialog that is then cancelled leave the
        // field's last confirmed choice untouched. With no earlier choice, every entry starts
        // unchecked.
        val selected = (ethnicityField.value as? BooleanArray)?.copyOf() ?: BooleanArray(ethnics.size)
        // The last entry is exclusive: it cannot stay checked together with any other entry.
        val noneIndex = ethnics.lastIndex

        RoundedDialogBuilder(rootView.context)
            .setTitle(StringResources2.ethnicity_title)
            .setMultiChoiceItems(ethnics, selected) { dialog, which, checked ->
                val list = (dialog as? AlertDialog)?.listView
                // Checking the last entry clears every other entry
                if (which == noneIndex && checked) {
                    (0 until ethnics.size - 1).forEach {
                        // The list view and the selected array are both updated, so the visible
                        // checks and the result collected on OK agree.
                        list?.setItemChecked(it, false)
                        selected[it] = false
                    }
                }
                // Checking any other entry clears the last entry
                if (selected[noneIndex] && which != noneIndex) {
                    list?.setItemChecked(noneIndex, false)
                    selected[noneIndex] = false
                }
            }
            .setPositiveButton(CommonStrings.ok) { _, _ ->
                ethnicityField.value = selected
                // For example, with four entries and selected = [false, true, true, false], this
                // emits the entries at indexes 1 and 2.
                it.onSuccess(ethnics.filterIndexed { index, _ -> selected[index] })
            }.setOnDismissListener { _ ->
                it.onComplete()
            }.create()
            .show()
    }

    private fun showGenderPicker() = Maybe.create<String> {
        val genders = rootView.context.resources.getStringArray(R.array.gender)
        // -1 means no item is checked when the dialog opens.
        var selected = (genderField.value as? Int) ?: -1

        RoundedDialogBuilder(rootView.context)
            .setTitle(StringResources2.gender_title)
            .setSingleChoiceItems(genders, selected) { _, which ->
                selected = which
            }.setPositiveButton(CommonStrings.ok) { _, _ ->
                genderField.value = selected
                // If OK is pressed with nothing chosen, selected stays -1, the field stores -1 and
                // an empty string is emitted.
                it.onSuccess(if (selected >= 0 && selected <= genders.lastIndex) genders[selected] else "")
            }.setOnDismissListener { _ ->
                it.onComplete()
            }.create()
            .show()
    }

    private fun setupFilterViews() {
        // For any other flow, the checkbox lists are never set up and keep their layout
        // visibility.
        if (flowTypeRepository.state != FlowType.SUPER_FOLLOWS) {
            return
        }

        categoriesView.visibility = View.VISIBLE
        categoriesView.setup(
            type = CheckboxListType.CATEGORIES,
            listRes = R.array.categories,
            searchTitleRes = StringResources2.categories_title,
            checkboxTitleRes = StringResources2.categories_checkbox,
            dialogTitleRes = StringResources2.categories_title,
            dialogPositiveRes = StringResources2.categories_positive,
            dialogNegativeRes = StringResources2.categories_negative
        )

        platformsView.visibility = View.VISIBLE
        platformsView.setup(
            type = CheckboxListType.PLATFORMS,
            listRes = R.array.platforms,
            searchTitleRes = StringResources2.platforms_title,
            checkboxTitleRes = StringResources2.platforms_checkbox,
            dialogTitleRes = StringResources2.platforms_title,
            dialogPositiveRes = StringResources2.platforms_positive,
            dialogNegativeRes = StringResources2.platforms_negative
        )
    }

    /**
     * Purpose must be non-blank in every flow. For SUPER_FOLLOWS, each list also needs at least
     * one checked item or non-blank Other text. For example, purpose "x", categories empty,
     * categoriesOther "art", platforms [a] enables Next. The same state with platformsOther blank
     * and platforms empty disables it.
     */
    private fun updateNextEnabled(state: ApplicationViewState) {
        val basicRequirements = state.purpose.isNotBlank()

        val otherRequirements = when (flowTypeRepository.state) {
            FlowType.SUPER_FOLLOWS -> {
                (state.categories.isNotEmpty() or state.categoriesOther.isNotBlank()) and
                (state.platforms.isNotEmpty() or state.platformsOther.isNotBlank())
            }
            else -> true
        }

        nextButton.isEnabled = basicRequirements and otherRequirements
    }

    /**
     * All UI sources are merged into one stream. Picker clicks use flatMapMaybe, so a picker that
     * closes without OK adds no event.
     */
    override fun uiEvents(): Observable<FormEvent> = Observable.mergeArray(
        toolbar.navigationClicks().map { FormEvent.NavigationClick },
        toolbar.menuItemClicks().map { FormEvent.MenuClick },
        nextButton.clicks().map { FormEvent.NextClick },
        ethnicityField.clicks().flatMapMaybe { showEthnicityPicker() }.map {
            FormEvent.EthnicityChanged(it)
        },
        genderField.clicks().flatMapMaybe { showGenderPicker() }.map {
            FormEvent.GenderChanged(it)
        },
        inputPurpose.afterTextChanges().map {
            // A null editable is reported as an empty purpose, which keeps the Next button
            // disabled.
            FormEvent.PurposeChanged(it.editable?.toString() ?: "")
        },
        categoriesView.actionEvents.map { it.map() },
        platformsView.actionEvents.map { it.map() }
    )

    override fun renderState(state: ApplicationViewState) {
        // Rendering is delegated completely to stateWatcher, which decides which views need
        // updating.
        stateWatcher.setState(state)
    }

    override fun handleEffect(effect: FormEffect) {
        when (effect) {
            is FormEffect.Back -> navigator.goBack()
            is FormEffect.Navigate -> navigator.navigate(effect.args)
            is FormEffect.OpenHelp -> webViewStarter.openTicketedSpacesHelp(toolbar.context)
            is FormEffect.Submitted -> {
                // First goes to the creator content screen using the EXISTING_INSTANCE option,
                // then opens the Submitted status screen. This order means the status screen is
                // navigated to last.
                navigator.navigateWithOptions(
                    CreatorContentViewArgs,
                    NavigationOptions(NavigationOptions.PopToTarget.EXISTING_INSTANCE)
                )
                navigator.navigate(StatusContentViewArgs(ScreenType.Submitted))
            }
        }
    }

    /**
     * Creates a view bound to a given root view; the other dependencies come from whatever
     * implements this interface.
     */
    interface Factory {
        fun create(rootView: View): ApplicationFormView
    }
}
