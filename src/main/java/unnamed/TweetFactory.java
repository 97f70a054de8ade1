/*
 * Builds ScribeItem values for an item id, with an optional details block; the public shortcuts
 * pass null for every field they do not take.
 */
package unnamed;

public class TweetFactory {
      public static ScribeItem create(final String itemId) {
          // create("a") gives an item with a reference and details holding only the id, with the
          // flag false; create(null) gives null.
          return createWithAll(itemId, null, null, null, null, null, null, null, null, null, false);
      }

      public static ScribeItem createWithAll(
            String itemId,
            String name,
            String priorTweetContext,
            String isInBackground,
            String contextToken,
            String bottomLayoutPersistentFlag,
            Integer controllerData,
            String immersiveFullScreenFlowHeight,
            Boolean inlineVerifiedFollowsUpgradeEligible,
            String backgroundKeywordsList,
            boolean isConversationProductsCardBits2V2LaunchEligible) {
          ScribeItem item = createBase(itemId);
          // Only itemId, name, priorTweetContext, backgroundKeywordsList,
          // inlineVerifiedFollowsUpgradeEligible and a non-empty immersiveFullScreenFlowHeight
          // trigger details; createWithSecondary(null, "x", true) sets only contextToken, so it
          // returns null.
          if (itemId != null
                || name != null
                || priorTweetContext != null
                || StringUtilsKt.isNotEmpty(immersiveFullScreenFlowHeight)
                || inlineVerifiedFollowsUpgradeEligible != null
                || backgroundKeywordsList != null) {
             // Reached only with a null itemId, since createBase returns an item for any non-null
             // id; such an item has details but no itemReference.
             if (item == null) {
                item = new ScribeItem();
             }
             // Once triggered, every argument is copied into details, including those that cannot
             // trigger it on their own.
             item.details = new ScribeDetails.Builder()
                   .setItemId(itemId)
                   .setIsInBackground(isInBackground)
                   .setName(name)
                   .setPriorTweetContext(priorTweetContext)
                   .setContextToken(contextToken)
                   .setBottomLayoutPersistentFlag(bottomLayoutPersistentFlag)
                   .setControllerData(controllerData)
                   .setImmersiveFullScreenFlowHeight(immersiveFullScreenFlowHeight)
                   .setInlineVerifiedFollowsUpgradeEligible(inlineVerifiedFollowsUpgradeEligible)
                   .setBackgroundKeywordsList(backgroundKeywordsList)
                   .setConversationProductsCardBits2V2LaunchEligible(isConversationProductsCardBits2V2LaunchEligible)
                   .build();
          }
          return item;
      }

      public static ScribeItem createWithFlag(
            String itemId,
            boolean isConversationProductsCardBits2V2LaunchEligible) {
          return createWithAll(itemId, null, null, null, null, null, null, null, null, null, isConversationProductsCardBits2V2LaunchEligible);
      }

      public static ScribeItem createWithName(
            String itemId,
            String name) {
          return createWithAll(itemId, name, null, null, null, null, null, null, null, null, false);
      }

      private static ScribeItem createBase(String itemId) {
          // A null id yields null; any other id, even an empty one, gets an itemReference and
          // applyItemId.
          if (itemId != null) {
            ScribeItem item = new ScribeItem();
            item.itemReference = new ItemReference.Builder()
               .setId(itemId)
               .build();
            ScribeItemHelper.applyItemId(item, itemId);

            return item;
          }

          return null;
      }

      public static ScribeItem createWithSecondary(
            String itemId,
            String secondaryText,
            boolean isConversationProductsCardBits2V2LaunchEligible) {
          return createWithAll(itemId, null, null, null, secondaryText, null, null, null, null, null, isConversationProductsCardBits2V2LaunchEligible);
      }
  }
