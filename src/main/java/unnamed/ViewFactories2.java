/*
 * Factory methods that each return a creator from ViewCreators unchanged, tagged by a numeric key.
 * Keys 1, 2, 3, 13, 14, 18, 19, 20 and 21 each have one ViewCreatorKey factory mapping a Context
 * to a ViewGroup. Each also has one HolderCreatorKey factory mapping a ViewGroup to an
 * AttachmentAware holder, so a view and its holder share a key. Only the holder factories for keys
 * 2 and 20 take dependencies.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewFactories2 {
   /**
    * This is the key 1 view creator; its holder counterpart is the last method in the class.
    */
   @ViewCreatorKey(value0 = 1)
   public static Mapper2<Context, ViewGroup> contextToViewFactory1() {
      return ViewCreators.viewCreator1();
   }

   @ViewCreatorKey(value0 = 13)
   public static Mapper2<Context, ViewGroup> contextToViewFactory13() {
      return ViewCreators.viewCreator13();
   }

   @HolderCreatorKey(value0 = 13)
   public static Mapper2<ViewGroup, AttachmentAware> viewToHolderFactory13() {
      return ViewCreators.holderCreator13();
   }

   @HolderCreatorKey(value0 = 14)
   public static Mapper2<ViewGroup, AttachmentAware> viewToHolderFactory14() {
      return ViewCreators.holderCreator14();
   }

   @HolderCreatorKey(value0 = 18)
   public static Mapper2<ViewGroup, AttachmentAware> viewToHolderFactory18() {
      return ViewCreators.holderCreator18();
   }

   @HolderCreatorKey(value0 = 19)
   public static Mapper2<ViewGroup, AttachmentAware> viewToHolderFactory19() {
      return ViewCreators.holderCreator19();
   }

   @HolderCreatorKey(value0 = 21)
   public static Mapper2<ViewGroup, AttachmentAware> viewToHolderFactory21() {
      return ViewCreators.holderCreator21();
   }

   /**
    * The key 3 holder factory takes no arguments, like every holder factory except those for keys
    * 2 and 20.
    */
   @HolderCreatorKey(value0 = 3)
   public static Mapper2<ViewGroup, AttachmentAware> viewToHolderFactory3() {
      return ViewCreators.holderCreator3();
   }

   @ViewCreatorKey(value0 = 2)
   public static Mapper2<Context, ViewGroup> contextToViewFactory2() {
      return ViewCreators.viewCreator2();
   }

   /**
    * The cache, compose launcher and event relay go straight to holderCreator2; the key 2 view
    * creator takes none of them.
    */
   @HolderCreatorKey(value0 = 2)
   public static Mapper2<ViewGroup, AttachmentAware> viewToHolderFactory2(BitmapSnapshotCache cache, ComposeLauncher composeLauncher, EventRelay4 holderPartialLoaderEventRelay) {
      return ViewCreators.holderCreator2(cache, composeLauncher, holderPartialLoaderEventRelay);
   }

   @ViewCreatorKey(value0 = 20)
   public static Mapper2<Context, ViewGroup> contextToViewFactory20() {
      return ViewCreators.viewCreator20();
   }

   /**
    * Takes the same three dependencies as key 2 and forwards them to holderCreator20 in the same
    * order.
    */
   @HolderCreatorKey(value0 = 20)
   public static Mapper2<ViewGroup, AttachmentAware> viewToHolderFactory20(BitmapSnapshotCache cache, ComposeLauncher composeLauncher, EventRelay4 holderPartialLoaderEventRelay) {
      return ViewCreators.holderCreator20(cache, composeLauncher, holderPartialLoaderEventRelay);
   }

   @ViewCreatorKey(value0 = 14)
   public static Mapper2<Context, ViewGroup> contextToViewFactory14() {
      return ViewCreators.viewCreator14();
   }

   @ViewCreatorKey(value0 = 18)
   public static Mapper2<Context, ViewGroup> contextToViewFactory18() {
      return ViewCreators.viewCreator18();
   }

   @ViewCreatorKey(value0 = 19)
   public static Mapper2<Context, ViewGroup> contextToViewFactory19() {
      return ViewCreators.viewCreator19();
   }

   @ViewCreatorKey(value0 = 21)
   public static Mapper2<Context, ViewGroup> contextToViewFactory21() {
      return ViewCreators.viewCreator21();
   }

   /**
    * This key 3 view creator pairs with the key 3 holder factory declared earlier.
    */
   @ViewCreatorKey(value0 = 3)
   public static Mapper2<Context, ViewGroup> contextToViewFactory3() {
      return ViewCreators.viewCreator3();
   }

   /**
    * The last holder factory completes the key 1 pair begun by the first method.
    */
   @HolderCreatorKey(value0 = 1)
   public static Mapper2<ViewGroup, AttachmentAware> viewToHolderFactory1() {
      return ViewCreators.holderCreator1();
   }
}
