/*
 * Registers the JSON bindings for feature-switch models with the model registry. Most calls pair a
 * model class with the JSON class that parses it. The experiments configuration and the user
 * preferences also get a mapper for their Builder. Two converters handle the value-map and
 * object-holder types. Each call only adds a binding, so this class holds no state of its own.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import com.twitter.model.json.featureswitch.JsonFeatureSwitchesEmbeddedExperiment;
import com.twitter.model.json.featureswitch.JsonFeatureSwitchesFacet;
import com.twitter.model.json.featureswitch.JsonFeatureSwitchesImpression;
import com.twitter.model.json.featureswitch.JsonFeatureSwitchesParameter;
import com.twitter.model.json.featureswitch.JsonLocalFeatureSwitchesConfiguration;
import com.twitter.model.json.featureswitch.JsonServerFeatureSwitchesConfiguration;
import com.twitter.model.json.featureswitch.JsonSettingVersionDetails;

public final class FeatureSwitchJsonRegistrar implements JsonModelRegistry.Registrar
{
    @Override
    public void register(final JsonModelRegistry.Binder2 binder) {
        // The third argument, null, is passed the same way to every registerParser call here.
        binder.registerParser(FeatureSwitchesImpression.class, JsonFeatureSwitchesImpression.class, null);
        binder.registerParser(FeatureSwitchesDebug.class, JsonLocalFeatureSwitchesConfiguration.JsonFeatureSwitchesDebug.class, null);
        binder.registerParser(FeatureSwitchesDefault.class, JsonLocalFeatureSwitchesConfiguration.JsonFeatureSwitchesDefault.class, null);
        // Segment schedules and their segments parse from the embedded-experiment JSON and its
        // bucket class.
        binder.registerParser(SegmentSchedule.class, JsonFeatureSwitchesEmbeddedExperiment.class, null);
        binder.registerParser(SegmentSchedule.Segment.class, JsonFeatureSwitchesEmbeddedExperiment.JsonFeatureSwitchesBucket.class, null);
        binder.registerParser(FeatureSwitchesFacet.class, JsonFeatureSwitchesFacet.class, null);
        binder.registerParser(FeatureSwitchesParameter.class, JsonFeatureSwitchesParameter.class, null);
        // The local configuration JSON backs both the experiments config parser and the mapper for
        // its Builder.
        binder.registerParser(ExperimentsConfig.class, JsonLocalFeatureSwitchesConfiguration.class, null);
        binder.registerMapper(ExperimentsConfig.Builder.class, JsonLocalFeatureSwitchesConfiguration.class);
        // The server configuration JSON maps onto user preferences in the same parser and mapper
        // pattern.
        binder.registerParser(UserPreferences.class, JsonServerFeatureSwitchesConfiguration.class, null);
        binder.registerMapper(UserPreferences.Builder.class, JsonServerFeatureSwitchesConfiguration.class);
        binder.registerParser(SettingVersionDetails.class, JsonSettingVersionDetails.class, null);
        // These converters supply custom handling for ImmutableValueMap and ObjectHolder rather
        // than a generated parser.
        binder.registerConverter(ImmutableValueMap.class, new ValueMapConverter());
        binder.registerConverter(ObjectHolder.class, new ObjectHolderConverter());
    }
}
