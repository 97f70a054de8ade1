/*
 * Hosts the image editor fragment and turns its callbacks into activity results. An edited image
 * is delivered as EditImageActivityResult. A cancel ends the activity at once, or, when it comes
 * from the close button, first opens a discard dialog whose positive button cancels.
 * initActivityState finds or creates the fragment under the tag "image_edit", then gives it the
 * image and sets this activity as its listener.
 */
package com.twitter.aeromod.media.imageeditor;

import android.app.Dialog;
import android.os.Bundle;

import com.twitter.navigation.media.EditImageActivityResult;

import unnamed.AndroidIds;
import unnamed.BaseSearchActivity;
import unnamed.CommonStrings;
import unnamed.DialogBuilder;
import unnamed.DialogLayoutListener;
import unnamed.EditImageArgs;
import unnamed.EditableImage;
import unnamed.EditorLayouts;
import unnamed.EditorStrings;
import unnamed.Graph;
import unnamed.PositiveLabelRes;

public class EditImageActivity extends BaseSearchActivity implements EditImageFragment.EditImageListener, DialogLayoutListener {
	private EditImageFragment editFragment;

    @Override
    public void onDialogLayoutChanged(Dialog dialog, int dialogId, int buttonClicked) {
        // Dialog id 0 matches the ListDialogBuilder(0) built in onEditCancelled, so only the
        // discard dialog's positive button cancels the result; its cancel button does nothing
        // here.
        if (dialogId == 0 && buttonClicked == Dialog.BUTTON_POSITIVE) {
        	getActivityController().getResultHandler().cancel();
        }
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public boolean clearAccountSwitch() {
    	// Forwards to the fragment's back handling and always returns true; editFragment must
    	// already have been set by initActivityState.
    	this.editFragment.handleBackPressed();
    	return true;
    }

    @Override
    public void onImageEdited(EditableImage mediaInfo, String prompt) {
    	getActivityController().getResultHandler().deliver(new EditImageActivityResult(mediaInfo, prompt));
    }

    @Override
    public void onEditCancelled(boolean fromCloseButton) {
    	if (fromCloseButton) {
    		((DialogBuilder.ListDialogBuilder) new DialogBuilder.ListDialogBuilder(0)
    		.setCancelable(true)
    		.setTitle(EditorStrings.discard_changes_title)
    		.setMessage(EditorStrings.discard_changes_message)
    		.setPositiveButton(PositiveLabelRes.discard)
    		.setNegativeButton(CommonStrings.cancel))
    		.create()
    		.setListener(this)
    		.show(getActivityFragmentManager());
    	} else {
    		getActivityController().getResultHandler().cancel();
    	}
    }

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph graph) {
        EditImageArgs imageEditorArgs = EditImageArgs.fromIntent(getIntent());
        EditableImage mediaInfo = imageEditorArgs.getEditableImage();

        // A fragment that survives under this tag, such as after recreation, is reused instead of
        // a second one being added to fragment_container.
        this.editFragment = (EditImageFragment)getActivityFragmentManager().findFragmentByTag("image_edit");
        if (this.editFragment == null) {
        	int editorType = imageEditorArgs.getEditorType();
        	// An editor type of 0 or any negative value falls back to 1.
        	if (editorType <= 0) {
        		editorType = 1;
        	}

        	this.editFragment = (EditImageFragment) new EditImageFragment.EditImageFragmentBuilder()
        	.setOwner(imageEditorArgs.getOwner())
        	.setScribeSection(imageEditorArgs.getScribeSection())
        	.setEditorType(editorType)
        	.setForceCropRatio(imageEditorArgs.getForceCropRatio())
        	.setCircleCropRegion(imageEditorArgs.isCircleCropRegion())
        	.setDisableZoom(imageEditorArgs.isDisableZoom())
        	.setShowGrid(imageEditorArgs.isShowGrid())
        	.setDoneButtonText(imageEditorArgs.getDoneButtonText())
        	.setHeaderText(imageEditorArgs.getHeaderText())
        	.setSubheaderText(imageEditorArgs.getSubheaderText())
        	.setLockEditor(imageEditorArgs.isLockEditor())
        	.build();

        	getActivityFragmentManager()
        	.beginTransaction()
        	.add(AndroidIds.fragment_container, this.editFragment, "image_edit")
        	.commit();
        }

        // These run for both a found and a newly built fragment, so a reused fragment also
        // receives the current intent's image and this activity as its listener.
        this.editFragment.setEditableImage(mediaInfo);
        this.editFragment.setListener(this);
    }

    @Override
    public Graph.Builder buildActivityState(Bundle savedInstanceState, Graph.Builder graph) {
        return graph
		.setToolbarEnabled(false)
		.setContentLayout(EditorLayouts.activity_edit_image);
    }
}
