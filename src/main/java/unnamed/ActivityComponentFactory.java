/*
 * Card view factory that builds a MessageMeCardView for any behaviour and card entity. It wires in
 * a new event reporter, a fresh content view, and the component and navigator given at
 * construction.
 */
package unnamed;

import android.app.Activity;

public class ActivityComponentFactory extends CardViewFactory {
   private final CardComponent component;
   private final Navigator<?> navigator;

   public ActivityComponentFactory(CardComponent component, Navigator<?> navigator) {
      this.component = component;
      this.navigator = navigator;
   }

   @Override
   public CardViewProvider createViewProvider(Activity activity, Behaviour behaviour, CardData3 cardData, ScribeAssociation2 scribeAssociation) {
      return new MessageMeCardView(activity, behaviour, new CardEventReporter(activity, scribeAssociation), CardViewUtils.createContentView(activity, behaviour), scribeAssociation, this.component, this.navigator);
   }

   @Override
   public boolean isSupported(Behaviour behaviour, CardEntity cardEntity) {
      // Accepts every combination, so this factory never turns a card down.
      return true;
   }
}
