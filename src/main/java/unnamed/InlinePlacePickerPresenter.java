/*
 * Keeps the composer's inline place picker in step with the model: whether it is shown, which
 * place it displays and up to five suggested places. attachView registers the presenter as the
 * picker's listener and detachView removes it. While attached, each picker callback is passed on
 * to one PlacePickerListener method.
 */
package unnamed;

import com.twitter.composer.geotag.InlinePlacePickerView;

import java.util.ArrayList;
import java.util.List;

public class InlinePlacePickerPresenter extends ComposerItemPresenter<InlinePlacePickerPresenter.PlacePickerView> implements ItemCallbacks {
    private final ComposeItemState focusProvider;
    private final PlacePickerListener listener;

    public interface PlacePickerListener {
        void onClear();

        void onCurrentLocationRequested();

        void onSearchRequested();

        void onPlaceChosen(GeoPlace place);
    }

    public interface PlacePickerView extends ComposerItemView {
        InlinePlacePickerView getPickerView();
    }

    public InlinePlacePickerPresenter(PlacePickerView placePickerView, ComposerItemHost.Config config, PlacePickerListener placePickerListener, ComposeItemState composeItemState) {
        super(placePickerView, config);
        this.listener = placePickerListener;
        this.focusProvider = composeItemState;
    }

    private InlinePlacePickerView getPickerView() {
        return getItemView().getPickerView();
    }

    @Override
    protected void attachView(ComposerModel model) {
        getPickerView().setViewListener(this);
    }

    @Override
    protected void detachView(ComposerModel model) {
        getPickerView().setViewListener(null);
    }

    @Override
    protected void renderState(ComposerModel model) {
        ObservableSourceState sourceState = model.getGeoTag().getSourceState();
        GeoTagSettings settings = sourceState.getSettings();
        InlinePlacePickerView pickerView = getPickerView();
        // The picker is hidden (8 is View.GONE) when the item is not focused and no place is set,
        // and 0 is View.VISIBLE. Rendering stops only when this call actually hides the view, so a
        // picker that is already hidden still gets the rest of the update.
        if (this.focusProvider.getFocusState(model) != ItemFocus.State.FOCUSED && !settings.hasPlace()) {
            if (pickerView.getVisibility() != 8) {
                pickerView.setVisibility(8);
                return;
            }
        } else if (pickerView.getVisibility() != 0) {
            pickerView.setVisibility(0);
        }
        boolean hasMedia = false;
        List<DraftAttachment> attachments = model.getDraft().getAttachments();
        // Stops at the first attachment whose media is an image or video; null media is skipped.
        for (DraftAttachment draftAttachment : attachments) {
            Media media = draftAttachment.getMedia(2);
            if (media != null && (media.getFileType() == FileType.IMAGE || media.getFileType() == FileType.VIDEO)) {
                hasMedia = true;
                break;
            }
        }
        if (hasMedia || settings.hasPlace()) {
            // The selected place is shown with null when media exists but no place is set.
            pickerView.showSelectedPlace(settings.hasPlace() ? settings.getSelection().place : null);
        } else {
            pickerView.hideSelectedPlace();
        }
        boolean showSuggestions = false;
        // Suggestions appear only when media is attached and the settings do not mark them
        // dismissed.
        if (hasMedia && !settings.isSuggestionsDismissed()) {
            showSuggestions = true;
        }
        if (showSuggestions) {
            pickerView.showSuggestions(firstFivePlaces(sourceState.getSource(ObservableSourceState.Source.DEFAULT)));
        } else {
            pickerView.hideSuggestions();
        }
    }

    /**
     * Returns an empty list for a null bundle. Otherwise it copies the items and cuts the copy to
     * a subList view, so 8 items yield the first 5 and the bundle's own list is left alone.
     */
    private static List<GeoPlace> firstFivePlaces(ItemBundle itemBundle) {
        if (itemBundle == null) {
            return ActionList.empty();
        }
        List arrayList = new ArrayList(itemBundle.getItems());
        if (arrayList.size() > 5) {
            arrayList = arrayList.subList(0, 5);
        }
        return arrayList;
    }

    @Override
    public void onResult(GeoPlace place) {
        this.listener.onPlaceChosen(place);
    }

    @Override
    public void onRetry() {
        this.listener.onClear();
    }

    @Override
    public void onItemsCleared() {
        this.listener.onCurrentLocationRequested();
    }

    @Override
    public void onComplete() {
        this.listener.onSearchRequested();
    }
}
