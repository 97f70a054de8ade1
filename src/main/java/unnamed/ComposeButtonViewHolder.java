/*
 * A list row holder that switches between a text label and a compose button and keeps the adapter
 * position it was bound to. Callers attach click listeners once and then call showText or
 * showButton on each bind. Each call hides one view and fills the other, and the listeners stay
 * attached across switches.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.twitter.ui.components.button.compose.HorizonComposeButton;
import java.util.Objects;

/**
 * Row that shows either a plain text or a compose button, never both.
 */
public class ComposeButtonViewHolder extends BaseViewHolder implements PositionAware
{

    private final HorizonComposeButton actionButton;
    private final TextView textView;
    private int position;

    public ComposeButtonViewHolder(Context context, ViewGroup viewgroup)
    {
        // Inflates with attachToRoot false, so the parent supplies layout params without the row
        // being added to it.
        this(LayoutInflater.from(context).inflate(ItemLayouts.compose_button_item, viewgroup, false));
    }

    public ComposeButtonViewHolder(View view)
    {
        super(view);
        // requireNonNull makes construction fail at once with a NullPointerException if the layout
        // has no text view.
        textView = (TextView)CastUtils.cast(Objects.requireNonNull(view.findViewById(TextViewIds.text)));
        actionButton = (HorizonComposeButton)view.findViewById(ButtonViewIds.compose_button);
    }

    public int getPosition()
    {
        return position;
    }

    public void setButtonClickListener(android.view.View.OnClickListener onclicklistener)
    {
        actionButton.setOnClickListener(onclicklistener);
    }

    @Override
    public void setPosition(int i)
    {
        position = i;
    }

    public void setTextClickListener(android.view.View.OnClickListener onclicklistener)
    {
        textView.setOnClickListener(onclicklistener);
    }

    // 8 = View.GONE, 0 = View.VISIBLE
    public void showButton(String s)
    {
        textView.setVisibility(8);
        actionButton.setVisibility(0);
        actionButton.setText(s);
    }

    public void showText(String s)
    {
        textView.setVisibility(0);
        actionButton.setVisibility(8);
        textView.setText(s);
    }
}
