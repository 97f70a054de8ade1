/*
 * View holder that fills a button container. onBind empties the container and the tracked button
 * list; each later bindButton call creates one action view through the factory, styles its button,
 * appends it and returns that button's click stream. Calls to bindButton without an onBind in
 * between keep adding buttons to the ones already shown.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import io.reactivex.Observable;

import java.util.List;

public class ButtonBarViewHolder extends BaseViewHolder {
    private final CardActionViewFactory itemFactory;
    private final List<Button> buttons = CollectionUtils.newList();
    private final LinearLayout container;
    private final Resources resources;

    public ButtonBarViewHolder(LayoutInflater inflater, CardActionViewFactory itemFactory, Resources resources) {
        super(inflater, LayoutIds.buttonBar);
        this.container = (LinearLayout) ObjectUtils.cast(getHeldView());
        this.itemFactory = itemFactory;
        this.resources = resources;
    }

    private static ConstantFunction toResult(Unit clickEvent) throws Exception {
        return ConstantFunction.INSTANCE;
    }

    private void applyDefaultStyle(Button button) {
        ButtonStyleKt.setButtonAppearance2(button, StyleIds.defaultButton);
    }

    private void applyColoredStyle(Button button, int dominantColor) {
        int textColor = this.resources.getColor(ColorIds2.buttonText);
        ButtonStyleKt.setButtonBounded(button, true);
        button.setTextColor(textColor);
        ButtonStyleKt.setButtonStrokeColor(button, textColor);
        // The fill takes the dominant color plus a copy of it at 0.3 alpha, while the text and the
        // stroke both use the fixed button text color.
        ButtonStyleKt.setButtonFillColors(button, dominantColor, ColorMath.withAlpha(dominantColor, 0.3f));
    }

    @Override
    public void onBind() {
        this.container.removeAllViews();
        this.buttons.clear();
    }

    public Observable<ConstantFunction> bindButton(ButtonParams button) {
        Button buttonView;
        View v = this.itemFactory.createView(button.iconType, button.style);
        Button buttonView2 = (Button) v.findViewById(ViewIds.button);
        buttonView2.setText(button.text);
        // Dark mode always gets the default style and ignores any dominant color; in light mode a
        // button without a dominant color keeps whatever styling the factory gave it.
        if (DarkModeManager.isSystemDarkMode(this.resources)) {
            buttonView = buttonView2;
            applyDefaultStyle(buttonView2);
        } else {
            buttonView = buttonView2;
            if (button.dominantColor.isPresent()) {
                applyColoredStyle(buttonView, button.dominantColor.get().intValue());
            }
        }
        this.container.addView(v);
        this.buttons.add(buttonView);
        // Every click maps to the same ConstantFunction.INSTANCE, so subscribers learn only that
        // this button was pressed.
        return h2y.b(buttonView).map(clickEvent -> toResult(clickEvent));
    }
}
