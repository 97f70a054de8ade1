/*
 * Turns a PlayerRequest into a DefaultSettingsGroup fragment by copying its content and owner IDs,
 * section, component, element, start position and autoplay flag into ScribeFragmentArgs, then
 * setting those as the fragment's args.
 */
package unnamed;

public final class PlayerRequestFactory {
    public static BaseFragment buildRequest(PlayerRequest playerRequest) {
        DefaultSettingsGroup fragment = new DefaultSettingsGroup();
        ScribeFragmentArgs.Builder builder = new ScribeFragmentArgs.Builder(null);
        builder.setContentId(playerRequest.contentId).setOwnerId(playerRequest.ownerId).setSection(playerRequest.section).setComponent(playerRequest.component).setElement(playerRequest.element).setStartPosition(playerRequest.startPosition).setAutoPlay(playerRequest.autoPlay);
        fragment.setArgs((BaseFragmentArgs) builder.build());
        return fragment;
    }

}
