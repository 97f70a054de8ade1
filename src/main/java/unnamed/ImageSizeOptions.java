/*
 * Picker of three image size options, Icon, FullWidth and IconSmall, mapped to 0, 1 and 2.
 */
package unnamed;

public class ImageSizeOptions extends CurrencyPicker<Integer> {
   public ImageSizeOptions() {
      super(0, option("Icon", Integer.valueOf(0)), option("FullWidth", Integer.valueOf(1)), option("IconSmall", Integer.valueOf(2)));
   }
}
