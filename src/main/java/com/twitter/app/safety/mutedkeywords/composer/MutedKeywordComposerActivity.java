/*
 * Activity for adding or editing a muted keyword. Its presenter lives in the retained object
 * graph: the activity attaches to it in initActivityState and detaches in onCleanup. Choosing Save
 * shows a progress dialog and asks the composer view to save. The presenter then calls one of the
 * Listener callbacks. Each callback first dismisses the dialog, then either shows a phrase error
 * or warning in the composer, or dispatches a MutedKeywordResult tagged CREATE, EDIT or DELETE
 * through the result dispatcher. The presenter also toggles the Save menu item through
 * onSaveEnabledChanged.
 */
package com.twitter.app.safety.mutedkeywords.composer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.twitter.app.safety.mutedkeywords.composer.di.retained.MutedKeywordComposerRetainedObjectGraph;
import com.twitter.navigation.safety.MutedKeywordResult;

import unnamed.AndroidIds;
import unnamed.BaseSearchActivity;
import unnamed.Graph;
import unnamed.MenuIds;
import unnamed.MutedKeywordComposerArgs;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.ProgressDialogFragment;
import unnamed.PushSettings;
import unnamed.StringIds;
import unnamed.TextHolder;
import unnamed.ToolbarHost;
import unnamed.ViewUtils;

public class MutedKeywordComposerActivity extends BaseSearchActivity implements MutedKeywordComposerPresenter.Listener {
    /**
     * Non-null only while a progress dialog is showing. showProgressDialog sets it and
     * dismissSheet clears it.
     */
    private ProgressDialogFragment composerFragment;
    /**
     * Remembered so getMenuMode can apply it again to a freshly built menu.
     */
    private boolean saveEnabled = false;

    private void showNewKeywordSheet() {
        showProgressDialog(StringIds.savingKeyword);
        getComposerView().save();
    }

    private void dispatchResult(MutedKeywordResult result) {
        getResultHost().getResultDispatcher().dispatch(result);
    }

    @Override
    public int getMenuMode(ToolbarHost toolbarHost) {
        // Reapplies the stored enabled state whenever the menu mode is queried, so a rebuilt Save
        // item does not lose it.
        setSaveEnabled(this.saveEnabled);
        return 2;
    }

    @Override
    public void initActivityState(Bundle bundle, Graph graph) {
        super.initActivityState(bundle, graph);
        PushSettings baseKeywordSettings = MutedKeywordComposerArgs.fromIntent(getIntent()).getKeyword();
        if (baseKeywordSettings == null) {
            getViewHost().setTitle(StringIds.addKeywordTitle);
        } else {
            getViewHost().setTitle(StringIds.editKeywordTitle);
            // The keyword is only seeded on first creation. When the activity is recreated, bundle
            // is non-null and the retained presenter keeps its state instead of being reset to the
            // keyword from the intent.
            if (bundle == null) {
                getRetainedPresenter().setKeyword(baseKeywordSettings).setEditMode(true);
            }
        }
        // Attaching after any seeding means the presenter already holds the keyword and edit mode
        // when it starts calling back.
        getRetainedPresenter().attach(this);
    }

    public MutedKeywordComposerViewHost getComposerView() {
        return (MutedKeywordComposerViewHost) ObjectUtils.requireNonNull(super.getContentViewHost());
    }

    protected void dismissSheet() {
        androidx.fragment.app.DialogFragment dialog = this.composerFragment;
        if (dialog != null) {
            dialog.dismiss();
            this.composerFragment = null;
        }
    }

    @Override
    protected void onCleanup() {
        // Detaching before super cleanup stops the presenter from calling into this activity once
        // it is gone.
        getRetainedPresenter().detach();
        super.onCleanup();
    }

    private MutedKeywordComposerPresenter getRetainedPresenter() {
        return ((MutedKeywordComposerRetainedObjectGraph) getRetainedObjectGraph()).getComposerPresenter();
    }

    @Override
    public boolean onCreateMenu(ToolbarHost toolbarHost, Menu menu) {
        toolbarHost.inflateMenu(MenuIds.mutedKeywordComposer, menu);
        return true;
    }

    @Override
    public void onBackPressed2() {
        hideKeyboard();
        onInvalidSession();
    }

    private void hideKeyboard() {
        ViewUtils.setKeyboardVisible(this, getComposerView().getContentFragment().getView(), false);
    }

    @Override
    public boolean onBackNavigation() {
        getComposerView().handleBack();
        // Returns true to report the back event as handled once the composer view has processed
        // it.
        return true;
    }

    @Override
    public void showProgressDialog(int messageResId) {
        hideKeyboard();
        // Guards against stacking dialogs: a second save while one dialog is showing reuses the
        // existing dialog.
        if (this.composerFragment == null) {
            ProgressDialogFragment baseKeywordComposerConfirmationSheet = ProgressDialogFragment.newInstance(messageResId);
            this.composerFragment = baseKeywordComposerConfirmationSheet;
            // A retained instance survives configuration changes, so the field and the dialog on
            // screen stay in step.
            baseKeywordComposerConfirmationSheet.setRetainInstance(true);
            this.composerFragment.show(getSupportFragmentManager(), null);
        }
    }

    public void setSaveEnabled(boolean enabled) {
        this.saveEnabled = enabled;
        // Updates the field first; the menu item is changed only if the inflated menu contains it.
        MenuItem menuSave = Preconditions2.checkNotNull(getMenu()).findItem(AndroidIds.menuSave);
        if (menuSave != null) {
            menuSave.setEnabled(enabled);
        }
    }

    public void onMenuSave() {
        showNewKeywordSheet();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == AndroidIds.menuSave) {
            onMenuSave();
        }
        // Returns true for every item, not only Save.
        return true;
    }

    @Override
    public void onPhraseRejected(TextHolder lowerMutePhrase) {
        dismissSheet();
        getComposerView().showPhraseError(lowerMutePhrase.text);
    }

    @Override
    public void onKeywordDeleted(PushSettings baseMutedKeyword) {
        dismissSheet();
        dispatchResult(new MutedKeywordResult(baseMutedKeyword, MutedKeywordResult.ActionType.DELETE));
    }

    @Override
    public void onKeywordCreated(PushSettings baseMutedKeyword) {
        dismissSheet();
        dispatchResult(new MutedKeywordResult(baseMutedKeyword, MutedKeywordResult.ActionType.CREATE));
    }

    @Override
    public void onPhraseWarning(TextHolder lowerMutePhrase) {
        dismissSheet();
        getComposerView().showPhraseWarning(lowerMutePhrase.text);
    }

    @Override
    public void onPhraseInvalid(TextHolder lowerMutePhrase) {
        dismissSheet();
        getComposerView().showPhraseError(lowerMutePhrase.text);
    }

    @Override
    public void onKeywordEdited(PushSettings keyword, Long baseMutedKeywordId) {
        dismissSheet();
        dispatchResult(new MutedKeywordResult(keyword, MutedKeywordResult.ActionType.EDIT));
    }

    @Override
    public void onSaveEnabledChanged(boolean enabled) {
        setSaveEnabled(enabled);
    }
}
