package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each playback item a fixed list of three controls, all built with the same name and the
 * same control source.
 */
public class ItemListProvider2 implements OverlayLookup {
    private final String name;
    private final Condition condition;

    /**
     * The name is copied once at construction, so later changes to the section are not seen.
     */
    public ItemListProvider2(AutoPlayMediaItem profileSection, Condition condition) {
        this.name = profileSection.getName();
        this.condition = condition;
    }

    @Override
    public List<VideoPlaybackControls> findItems(PlaybackItem playback) {
        // The playback item must be castable to ControlsSource; CastUtils performs the cast.
        ControlsSource controls = (ControlsSource)CastUtils.cast(playback);
        ArrayList<VideoPlaybackControls> items = new ArrayList<VideoPlaybackControls>();

        // The condition is read once, so both conditional controls get the same value for this
        // call.
        boolean isEnabled = this.condition.isEnabled();
        // The order is leading, basic, then trailing, and callers receive exactly that order.
        items.add(new LeadingConditionalControl(this.name, controls, isEnabled));
        items.add(new BasicControl(this.name, controls));
        items.add(new TrailingConditionalControl(this.name, controls, isEnabled));

        return items;
    }

    public interface Condition {
        boolean isEnabled();
    }
}
