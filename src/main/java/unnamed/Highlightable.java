package unnamed;

import com.twitter.aeromod.R;

/**
 * A view that can be highlighted: while it is, its drawable state holds {@link #HIGHLIGHTED_STATE}.
 */
public interface Highlightable {
    int[] HIGHLIGHTED_STATE = {R.attr.state_highlighted};

    void setHighlighted(boolean highlighted);
}
