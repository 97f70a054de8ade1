/*
 * Shows dialog fragments by tag and reports their outcome as a Single backed by a per-tag subject
 * kept in DialogRegistry. observeNewDialog reuses a dialog already held by the FragmentManager
 * under the tag, or creates and shows one; observeExistingDialog only reattaches to one that is
 * already there. On construction every recorded dialog is removed from the registry and
 * reattached, so listeners on surviving dialogs feed fresh subjects. Entries whose fragment is
 * gone stay removed. Click, cancel and dismiss all feed the same subject.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.Single

class DialogResultObserver(
    private val fragmentProvider: DialogFragmentProvider,
    private val fragmentManager: FragmentManager,
    private val openDialogStore: DialogRegistry,
) {
    init {
        openDialogStore.dialogs
            .forEach { openDialog ->
                openDialogStore.remove(openDialog.tag)
                observeExistingDialog(openDialog.tag, openDialog.resultExtractor)
            }
    }

    private fun requireDialogFragment(fragment: Fragment): ActionSheet3 {
        // Any fragment that is not an ActionSheet3 fails fast with an IllegalStateException from
        // error.
        return fragment as? ActionSheet3 ?: error("The provided fragment of type ${fragment::class.java.simpleName} is not an BaseDialogFragment subclass. Please make sure the fragment is a dialog fragment.")
    }

    private fun <D : ActionSheet3> observeDialogResult(
        dialogFragment: D,
        tag: String,
        resultExtractor: FragmentResultProvider,
    ): Single<Any> {
        // While a registry entry for the tag exists, repeated observation shares one subject.
        val dialogResultSubject = openDialogStore.getOrCreate(tag, resultExtractor).resultSubject
        dialogFragment.setOnDialogClickListener { _, _, which ->
            val buttonType = when (which) {
                DialogInterface.BUTTON_POSITIVE -> ButtonType.Positive
                DialogInterface.BUTTON_NEGATIVE -> ButtonType.Negative
                else -> ButtonType.Neutral
            }
            // The payload is read from the fragment at click time, so it reflects the dialog's
            // state when the button was pressed.
            val result = resultExtractor.resolveFragmentResult(dialogFragment)
            dialogResultSubject.a(DialogSuccessResult(buttonType, result))
        }
        dialogFragment.setOnCancelListener { _, _ ->
            dialogResultSubject.a(DialogCancelResult)
        }
        // A dismiss reports the same cancel result as an explicit cancel.
        dialogFragment.setOnDismissListener { _, _ ->
            dialogResultSubject.a(DialogCancelResult)
        }
        return dialogResultSubject
    }

    private fun observeDialogResultFor(
        dialogFragment: ActionSheet3,
        tag: String,
        resultExtractor: FragmentResultProvider,
    ): Single<Any> =
        observeDialogResult(dialogFragment, tag, resultExtractor)

    private fun observeOrCreateDialog(
        tag: String,
        resultExtractor: FragmentResultProvider,
        factory: () -> Fragment,
    ): Single<Any> {
        var dialogResult: Single<Any>
        val fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // No fragment exists under this tag, so any leftover registry entry is dropped and the
            // new dialog gets a fresh subject.
            openDialogStore.remove(tag)
            val dialogFragment = requireDialogFragment(factory())

            // Listeners are attached before show so no early click or cancel is missed.
            dialogResult = observeDialogResult(dialogFragment, tag, resultExtractor)
            dialogFragment.show(fragmentManager, tag)
        } else {
            // An existing fragment under the tag gets new listeners, and the registry entry for
            // the tag is kept.
            dialogResult = observeDialogResultFor(requireDialogFragment(fragment), tag, resultExtractor)
        }

        return dialogResult
    }

    fun observeExistingDialog(
        tag: String,
        resultExtractor: FragmentResultProvider,
    ): Single<Any>? {
        val fragment = fragmentManager.findFragmentByTag(tag)
        val dialogResult: Single<Any>?
        if (fragment == null) {
            // Returns null when no fragment holds the tag, and the stale entry is dropped; callers
            // must handle null.
            openDialogStore.remove(tag)
            dialogResult = null
        } else {
            dialogResult = observeDialogResult(requireDialogFragment(fragment), tag, resultExtractor)
        }

        return dialogResult
    }

    fun observeNewDialog(
        args: TaggedDialog,
        resultExtractor: FragmentResultProvider = FragmentResultProvider.NullFragmentResultProvider,
    ): Single<Any> {
        // The factory runs only when no fragment is already registered under args.tag.
        return observeOrCreateDialog(args.tag, resultExtractor) { fragmentProvider.create(args) }
    }
}
