/*
 * Wraps a compose form layout of a primary, an extra and a detail text field, plus a container for
 * added views, and exposes their hints, text and visibility. The fields are looked up in the
 * contentView inherited from the base class. setDetailText and setExtraFieldVisible toggle
 * visibility with the raw codes 0 (VISIBLE) and 8 (GONE).
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.twitter.ui.widget.TwitterEditText;

public class TweetComposeFieldsView extends ArrayAdapterView
{

    /**
     * Field initializers run right after super returns and before the constructor body, so
     * contentView must already be set by then.
     */
    private final TwitterEditText detailField = (TwitterEditText)contentView.findViewById(ComposeViewIds.detail_field);
    private final TwitterEditText extraField;
    private final LinearLayout fieldContainer;
    private final TwitterEditText primaryField = (TwitterEditText)contentView.findViewById(ComposeViewIds.primary_field);

    public TweetComposeFieldsView(Activity activity, LayoutInflater layoutinflater)
    {
        super(activity, layoutinflater);
        extraField = (TwitterEditText)contentView.findViewById(ComposeViewIds.extra_field);
        fieldContainer = (LinearLayout)contentView.findViewById(ComposeViewIds.field_container);
    }

    public void addFieldView(View view)
    {
        fieldContainer.addView(view);
    }

    public TwitterEditText getExtraField()
    {
        return extraField;
    }

    @Override
    public int getLayoutResId()
    {
        return ComposeLayouts.compose_fields;
    }

    public TwitterEditText getPrimaryField()
    {
        return primaryField;
    }

    public String getPrimaryText()
    {
        // Returns a String snapshot of the current contents, not the live editable text.
        return primaryField.getText().toString();
    }

    // Hides the detail field when there is nothing to show.
    public void setDetailText(CharSequence charsequence)
    {
        if (StringUtilsKt.isNullOrEmpty(charsequence))
        {
            // On null or empty input the old text stays in place and is only hidden.
            detailField.setVisibility(8);
            return;
        } else
        {
            detailField.setText(charsequence);
            detailField.setVisibility(0);
            return;
        }
    }

    public void setExtraFieldVisible(boolean flag)
    {
        extraField.setVisibility(flag ? 0 : 8);
    }

    public void setExtraHint(CharSequence charsequence)
    {
        extraField.setHint(charsequence);
    }

    public void setPrimaryHint(CharSequence charsequence)
    {
        primaryField.setHint(charsequence);
    }
}
