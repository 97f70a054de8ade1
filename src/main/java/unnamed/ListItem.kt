package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Describes an item of a list and the values it is rendered with.
 */
public sealed interface ListItem {

  /**
   * A section of the screen, capable of displaying a title and subtitle with optional background color and margin.
   */
  public class Header internal constructor(
    @ColorRes public val backgroundColor: Int,
    @StringRes public val title: Int,
    public val subTitle: Int? = null,
    public val topMargin: Int = 0
  ) : ListItem

  /**
   * A section of the screen, capable of rendering items with an icon, a title and a description.
   */
  public class Section internal constructor(public val items: List<SectionEntry>) : ListItem {
    /**
     * One row of a Section. The icon, title and description are all resource ids, not values.
     */
    public class SectionEntry internal constructor(
      @DrawableRes public val icon: Int,
      @StringRes public val title: Int,
      @StringRes public val description: Int
    )
  }

  /**
   * A horizontal progress bar.
   */
  public class Progress internal constructor(
    @StringRes val followersCount: Int,
    public val min: Int,
    public val max: Int,
    public val progress: Int,
  ) : ListItem

  /**
   * Image from a drawable resource.
   */
  public class ImageResource internal constructor(
    @DrawableRes val src: Int,
    public val topMargin: Int = 0,
    public val adjustViewBounds: Boolean = false,
    @ColorRes public val backgroundColor: Int? = null,
  ) : ListItem

  /**
   * Image loaded from url. Unlike the other items, topMargin has no default here and must always
   * be given. scaleType and backgroundColor may stay null.
   */
  public class UrlImage internal constructor(
    public val url: String,
    public val topMargin: Int,
    public val scaleType: ImageScaling.ScaleType? = null,
    @ColorRes public val backgroundColor: Int? = null
  ) : ListItem

  /**
   * Icon, title, and optional subtitle.
   */
  public class IconLabel internal constructor(
    @DrawableRes public val icon: Int,
    @StringRes public val title: Int,
    @StringRes public val subTitle: Int?
  ) : ListItem

  /**
   * A [value] with an optional top margin.
   */
  public class TopMarginValue internal constructor(
    @StringRes public val value: Int,
    public val topMargin: Int = 0
  ) : ListItem

  /**
   * A [value] with an optional top margin.
   */
  public class TopMarginPadding internal constructor(
    @DimenRes public val value: Int,
    public val topMargin: Int = 0
  ) : ListItem

  /**
   * Item described by [description] and logged with [log].
   */
  public class DescriptionLog internal constructor(
    public val description: BaseEntityMap<RangedEntity>,
    public val log: ClientEventLog,
    public val topMargin: Int = 0
  ) : ListItem

  /**
   * Both fields are drawable resource ids: value for the image itself and backgroundDrawable for
   * its background.
   */
  public class DrawableValue internal constructor(
    @DrawableRes public val value: Int,
    @DrawableRes public val backgroundDrawable: Int
  ) : ListItem
}
