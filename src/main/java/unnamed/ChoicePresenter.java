/*
 * Binds a card with exactly two choices into a toggle view pair and marks each choice whose value
 * differs from the same slot in the previously bound card. A card with any other number of choices
 * switches the view to mode 1, a full bind ends in mode 2, and reset sets mode 0 but keeps the
 * previous card.
 */
package unnamed;

import android.view.View;

import java.util.List;

public class ChoicePresenter {
    private final ToggleViewPair view;
    private ChoiceCard previousCard;

    public ChoicePresenter(ToggleViewPair view) {
        this.view = view;
    }

    private static int findChoiceIndex(String selectedId, ChoiceCard.Choice choice1, ChoiceCard.Choice choice2) {
        if (choice1.getOption().getText().equals(selectedId)) return 0;
        if (choice2.getOption().getText().equals(selectedId)) return 1;
        return -1;
    }

    public void bind(ChoiceCard card) {
        if (card.getChoices().size() != 2) {
            view.setMode(1);
            return;
        }

        ChoiceCard previousCard = this.previousCard;
        List<ChoiceCard.Choice> previousChoices = previousCard != null
                ? previousCard.getChoices()
                : null;

        for (int i = 0; i < 2; i++) {
            ChoiceCard.Choice previousChoice = previousChoices != null
                    ? previousChoices.get(i)
                    : null;
            ChoiceCard.Choice choice = card.getChoices().get(i);

            // On the first bind nothing is marked changed; after that, slot i is compared with
            // slot i of the last two-choice card, because the early return above never updates
            // previousCard.
            boolean wasChanged = (previousChoice != null) &&
                            !ObjectUtils.isEqual(previousChoice.getValue(), choice.getValue());

            view.bindItems(i == 0 ? 0 : 1, choice, wasChanged);
        }

        view.setCountsVisible(true);
        // Labels are joined with a space when the redesign check passes for the card's locale, and
        // with a newline otherwise.
        String delimiter = LiveEventLandingPageKt.shouldUseRedesign(card.getLocale()) ? " " : "\n";
        view.setTitle(StringUtils.joinIterable(delimiter, card.getLabels()));
        view.setSelectedTab(findChoiceIndex(card.getId(), card.getChoices().get(0),
                        card.getChoices().get(1)));

        view.setMode(2);
        this.previousCard = card;
    }

    public void setProgress(float progress) {
        view.onOffsetChanged(progress);
    }

    public View getView() {
        return view.getView();
    }

    public void reset() {
        view.setMode(0);
    }
}
