/*
 * Three static entry points, each creating a fresh RetainedModule proxy through
 * ProxyFactory.createProxy and handing it to the matching static provider in
 * RetainedModule.Providers. The content-view args returned by getArgs have the type that
 * createArgsBuilder takes, so the two can be chained to reach the validator config. Nothing is
 * cached between calls.
 */
package unnamed;

import com.twitter.communities.settings.edittextinput.di.CommunityEditTextInputSettingsActivityRetainedObjectGraph;
import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs;

public final class CommunitySettingsGraphs2 {
    public static SettingsEventSubject getEditor() {
        return CommunityEditTextInputSettingsActivityRetainedObjectGraph.RetainedModule.Providers.provideEventSubject(
                ProxyFactory.createProxy(CommunityEditTextInputSettingsActivityRetainedObjectGraph.RetainedModule.class));
    }

    /**
     * The intent args go to provideContentViewArgs unchanged, together with a new proxy.
     */
    public static CommunityEditTextInputSettingsContentViewArgs getArgs(IntentArgs2 intentArgs) {
        return CommunityEditTextInputSettingsActivityRetainedObjectGraph.RetainedModule.Providers.provideContentViewArgs(
                ProxyFactory.createProxy(CommunityEditTextInputSettingsActivityRetainedObjectGraph.RetainedModule.class), intentArgs);
    }

    public static CommunitySettingsValidation.ValidatorConfig
    createArgsBuilder(CommunityEditTextInputSettingsContentViewArgs controllerArgs) {
        // The result is the ValidatorConfig that provideTypeConfig derives from controllerArgs.
        return CommunityEditTextInputSettingsActivityRetainedObjectGraph.RetainedModule.Providers.provideTypeConfig(
                ProxyFactory.createProxy(CommunityEditTextInputSettingsActivityRetainedObjectGraph.RetainedModule.class), controllerArgs);
    }
}
