/*
 * Fixed size spec with ten entries: indexes up to 8 get 156, and higher indexes get 155.
 */
package unnamed;

final class HeaderSizeSpec extends LayoutSizeSpec {
    HeaderSizeSpec() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int getSize(int i) {
        return i <= 8 ? 156 : 155;
    }

    @Override
    public int getCount() {
        return 10;
    }
}
