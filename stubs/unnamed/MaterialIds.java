// Stands in for Material components' R.id under the name its callers use: the bottom sheet container that BottomSheetDialog's stand-in looks up.
package unnamed;

public final class MaterialIds {
    public static final int bottom_sheet = com.twitter.aeromod.R.id.design_bottom_sheet;
    public static final int bottomSheet = bottom_sheet;

    private MaterialIds() {
    }
}
