/*
 * Binds unified card rows to a card view. bindModel sets the id, the layout type, a label, then a
 * duration or an image size, and then any subtitle. A card has media when its duration exceeds
 * 1000 ms or its image is wide and large enough. configureMetadata adds the first index, when one
 * is set, before the base metadata.
 */
package unnamed;

import android.content.res.Resources;

import com.twitter.card.unified.UnifiedCardViewModel;

public class UnifiedCardAdapter extends BaseComponentBinder<UnifiedCardRow, CardViewHolder> {

  private final Resources resources;

  public UnifiedCardAdapter(
      Resources resources,
      CardViewHolder cardViewHolder,
      ClickListenerFactory2 clickListenerFactory,
      UnifiedCardViewModel viewModel) {
    super(cardViewHolder, clickListenerFactory, viewModel);
    this.resources = resources;
  }

  @Override
  public void bindModel(ComponentItem<UnifiedCardRow> componentItem) {
    // The base binding runs before the card-specific fields are set.
    super.bindModel(componentItem);
    cardView.setId(componentItem.item.data.id);
    // A card with media gets layout type 1 and any other card gets type 2. For example, durationMs
    // 1500 gives type 1, and 1000 with no large image gives type 2.
    if (hasMedia(componentItem.item.data)) {
      this.cardView.setLayoutType(1);
    } else {
      this.cardView.setLayoutType(2);
    }
    cardView.setLabel(buildLabel(componentItem.item.data, resources));
    // Duration takes precedence: a card that is both long and wide only gets its duration set.
    if (hasLongDuration(componentItem.item.data)) {
      this.cardView.setDuration(componentItem.item.data.durationMs);
    }
    else if (hasLargeImage(componentItem.item.data)) {
      this.cardView.setImageSize(componentItem.item.data.imageInfo);
    }

    bindExtras(componentItem);
  }

  protected static boolean hasLongDuration(CardData cardData) {
    // The comparison is strict, so exactly 1000 ms does not count as long.
    return cardData.durationMs > 1000;
  }

  protected static boolean hasLargeImage(CardData cardData) {
    // Both bounds are inclusive. An aspect ratio of 4.0 with width 100 qualifies, while 3.9 or
    // width 99 does not.
    return 4.0F <= cardData.imageInfo.aspectRatio && 100 <= cardData.imageInfo.width;
  }

  static String buildLabel(CardData card, Resources resources) {
    boolean hasTitle = StringUtilsKt.isNotEmpty(card.title);
    // The labels cover four cases: video with title, video alone, title alone, and neither. An
    // empty title counts as no title.
    if (MediaTypes.isVideo(card.kind) && hasTitle) {
      return resources.getString(StringIds.videoWithTitle, card.title);
    } else if (MediaTypes.isVideo(card.kind)) {
      return resources.getString(StringIds.videoOnly);
    } else if (hasTitle) {
      return resources.getString(StringIds.titleOnly, card.title);
    } else {
      return resources.getString(StringIds.empty);
    }
  }

  private static boolean hasMedia(CardData data) {
    return hasLongDuration(data) || hasLargeImage(data);
  }

  @Override
  protected void configureMetadata(
      SerializableBase serializable, ComponentType componentType, Metadata.Builder builder) {
    int firstIndex = model.getFirstIndex();
    // -1 marks no first index, and in that case the builder is left untouched.
    if (firstIndex != -1) {
      builder.setFirstIndex(firstIndex);
    }
    super.configureMetadata(serializable, componentType, builder);
  }

  protected void bindExtras(ComponentItem<UnifiedCardRow> componentItem) {
    UnifiedCardRow item;
    item = componentItem.item;
    // A null subtitle leaves the view's current subtitle unchanged.
    if (item.data.subtitle != null) {
      cardView.setSubtitle(item.data.subtitle);
    }
  }
}
