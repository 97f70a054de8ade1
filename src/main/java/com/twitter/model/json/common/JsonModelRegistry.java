/*
 * Collects JSON model registrations from Registrar plugins: each Registrar receives one Binder,
 * and BinderImpl forwards every call unchanged to the matching static JsonParser2 method.
 * initialize() either defers to FeatureAccess when that feature is enabled, or loads the
 * Registrars through ServiceLoader and runs them once, guarded by a static flag. Building a
 * registry is what runs the registrars; the instance itself keeps no state.
 */
package com.twitter.model.json.common;

import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

import java.util.ServiceLoader;
import java.util.Set;

import unnamed.AbstractBuilderProvider;
import unnamed.Builder;
import unnamed.FeatureAccess;
import unnamed.JsonParser2;
import unnamed.Mapper2;
import unnamed.NotificationUserModelBase;
import unnamed.SetBuilder;

public class JsonModelRegistry {

    /**
     * initialize finds implementations through ServiceLoader, so each needs a public no-argument
     * constructor and a service entry naming it.
     */
    public interface Registrar {
        void register(Binder binder);
    }

    public interface Binder {
        /**
         * Registers map function between model and generated parser.
         */
        <M, J extends NotificationUserModelBase<M>> void registerParser(
                Class<M> modelClass,
                Class<J> jsonClass,
                Mapper2<M, J> mapper
        );

        /**
         * Registers mapper from builder to provider.
         */
        <M, B extends Builder<M>, J extends AbstractBuilderProvider<M>> void registerMapper(
                Class<B> builderClass,
                Class<J> providerClass
        );

        /**
         * Registers type converter for given model.
         */
        <M> void registerConverter(Class<M> modelClass, TypeConverter<M> converter);
    }

    public static class BinderImpl implements Binder {

        @Override
        public <M, J extends NotificationUserModelBase<M>> void registerParser(
                Class<M> modelClass,
                Class<J> jsonClass,
                Mapper2<M, J> mapper
        ) {
            JsonParser2.registerModelConverter(modelClass, jsonClass, mapper);
        }

        @Override
        public <M, B extends Builder<M>, J extends AbstractBuilderProvider<M>> void registerMapper(
                Class<B> builderClass,
                Class<J> providerClass
        ) {
            JsonParser2.registerImmutableListConverter(builderClass, providerClass);
        }

        @Override
        public <M> void registerConverter(Class<M> modelClass, TypeConverter<M> converter) {
            JsonParser2.registerTypeConverter(modelClass, converter);
        }
    }

    /**
     * Set only after every registrar has returned, so if one throws, the next initialize call runs
     * the whole set again.
     */
    private static boolean initialized;

    /**
     * All registration happens here, in the set's iteration order; initialize discards the object
     * once it is built.
     */
    JsonModelRegistry(Set<Registrar> registrars) {
        Binder binder = new BinderImpl();
        for (Registrar registrar : registrars) {
            registrar.register(binder);
        }
    }

    /**
     * Delegates to the feature instance when it is enabled; otherwise runs every {@link Registrar}
     * found through {@link ServiceLoader}, once.
     */
    public static void initialize() {
        // This branch returns before the flag is read or set, so each call while the feature is
        // enabled calls getJsonModelRegistry again.
        if (FeatureAccess.isFeatureEnabled()) {
            FeatureAccess.getFeature().getJsonModelRegistry();
            return;
        }
        if (!initialized) {
            Set<Registrar> registrars = SetBuilder.n(ServiceLoader.load(Registrar.class));
            new JsonModelRegistry(registrars);
            initialized = true;
        }
    }
}
