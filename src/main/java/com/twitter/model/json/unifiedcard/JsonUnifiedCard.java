/*
 * Turns the parsed JSON card into a UnifiedCard.Builder by resolving keyed references between its
 * lookup tables. createBuilder works in a fixed order: it picks one app store entry per key and
 * attaches media to it, then builds destinations with their media, app store data and referenced
 * nested destinations, then builds components with media, users, destinations and app store data.
 * The built components then go into a swipeable or explorer layout, chosen by the layout's type
 * string, or, when no layout results, into the flat list named by componentKeys. Missed lookups
 * for media, destinations, app store data and listed users are reported through ErrorReporter
 * instead of stopping the build.
 */
package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.twitter.model.json.unifiedcard.layout.JsonExplorerLayout;
import com.twitter.model.json.unifiedcard.layout.JsonSwipeableLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ActionEntity;
import unnamed.ActionList;
import unnamed.AbstractBuilderProvider;
import unnamed.AppStoreData;
import unnamed.AppStoreDataSelector;
import unnamed.AppStoreRef;
import unnamed.Callback9;
import unnamed.Component;
import unnamed.ComponentConverter;
import unnamed.DestinationRef;
import unnamed.EntityHolder;
import unnamed.Entity;
import unnamed.ErrorReporter;
import unnamed.ExplorerLayout;
import unnamed.Layout;
import unnamed.LayoutConverter;
import unnamed.MapChecks;
import unnamed.ObjectMapParser;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.SafePair;
import unnamed.SerializableBase;
import unnamed.StringUtilsKt;
import unnamed.SwipeableLayout;
import unnamed.TwitterUser;
import unnamed.UnifiedCard;
import unnamed.UserRef;
import unnamed.UsersRef;
import unnamed.ItemBinderMatchers;

/**
 * JSON model of a unified card. Resolves media, users, app store data and destinations
 * into its components and builds either a layout or a plain component list.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonUnifiedCard extends BaseJsonUnifiedCard {

    /**
     * Raw providers keyed by destination key; createBuilder builds them into objects, and
     * references from one destination to another are looked up here too.
     */
    @JsonField(name = "destination_objects", typeConverter = ObjectMapParser.class)
    public Map<String, AbstractBuilderProvider<? extends SerializableBase>> destinations = ItemBinderMatchers.emptyMap();

    /**
     * Providers keyed by component id, the ids that componentKeys and layout slides refer to.
     */
    @JsonField(name = "component_objects", typeConverter = ComponentConverter.class)
    public Map<String, AbstractBuilderProvider<? extends Component>> componentObjects = ItemBinderMatchers.emptyMap();

    /**
     * A key may hold several entries, but createBuilder keeps only the one picked by
     * AppStoreDataSelector.selectFirst.
     */
    @JsonField(name = "app_store_data")
    public Map<String, List<JsonAppStoreData>> appStoreData = ItemBinderMatchers.emptyMap();

    @JsonField(name = "media_entities")
    public Map<String, ActionEntity> mediaEntities = ItemBinderMatchers.emptyMap();

    // Order component ids. Not used for constructing layouts.
    @JsonField(name = "components")
    public List<String> componentKeys = ActionList.emptyList();

    /**
     * The first element is the type string matched in buildLayout, and the second is the JSON
     * layout provider. Unlike the other fields it has no default, so a card without a layout
     * leaves it null and falls back to the flat component list.
     */
    @JsonField(name = "layout", typeConverter = LayoutConverter.class)
    public SafePair<String, AbstractBuilderProvider<? extends Layout>> layout;

    // JSON users nodes, used as a lookup table
    @JsonField(name = "users")
    public Map<String, TwitterUser> users = ItemBinderMatchers.emptyMap();

    /**
     * Resolves each slide's id list in order. One slide with an unknown id makes the whole layout
     * have no slides: for slides [["a","b"],["c"]] with c unknown, the result is an empty layout,
     * not a single slide. The cast expects the layout's second element to be a
     * JsonSwipeableLayout.
     */
    private SwipeableLayout buildSwipeableLayout(Map<String, Component> map) {
        JsonSwipeableLayout swipeableLayout = (JsonSwipeableLayout) layout.getSecond();
        ActionList<List<Component>> slides = ActionList.newList();

        for (List<String> keys : swipeableLayout.slides) {
            List<Component> components = resolveComponents(keys, map);

            if (components.isEmpty()) {
                return new SwipeableLayout.Builder()
                        .setSlides(ActionList.emptyList())
                        .build();

            }

            slides.add(components);
        }

        return new SwipeableLayout.Builder()
                .setSlides(slides.toList())
                .build();
    }

    /**
     * Fills an entity held inside a component: destinations come from the given built map and
     * media from this card's media table.
     */
    private Entity resolveEntity(Map map, Entity entity) {

        if (entity instanceof DestinationRef) {
            attachDestination(map, (DestinationRef) ObjectUtils.cast(entity));
        }

        if (entity instanceof Callback9) {
            attachMedia(mediaEntities, (Callback9) ObjectUtils.cast(entity));
        }

        return entity;
    }

    /**
     * A provider may implement several reference interfaces, and each matching one is filled in
     * turn. All attaching happens before provider.get(), so the built component already holds its
     * media, users, destinations and app store data.
     */
    private Component resolveComponent(Map destinationMap, Map appStoreMap, AbstractBuilderProvider provider) {
        Preconditions2.checkNotNull(provider);

        if (provider instanceof Callback9) {
            attachMedia(mediaEntities, (Callback9) ObjectUtils.cast(provider));
        }

        if (provider instanceof UserRef) {
            attachUser(users, (UserRef) ObjectUtils.cast(provider));
        }

        if (provider instanceof UsersRef) {
            attachUsers(users, (UsersRef) ObjectUtils.cast(provider));
        }

        if (provider instanceof DestinationRef) {
            attachDestination(destinationMap, (DestinationRef) ObjectUtils.cast(provider));
        }

        if (provider instanceof AppStoreRef) {
            attachAppStoreData(appStoreMap, (AppStoreRef) ObjectUtils.cast(provider));
        }

        if (provider instanceof EntityHolder) {
            MapChecks.forEachEntity(((EntityHolder) ObjectUtils.cast(provider)).getEntities(), entity -> resolveEntity(destinationMap, entity));
        }

        return (Component) provider.get();
    }

    private static AppStoreData resolveAppStoreData(Map map, JsonAppStoreData data) {
        Preconditions2.checkNotNull(data);

        // The cast expects every JsonAppStoreData to be a Callback9; its media is attached before
        // build so the built AppStoreData carries it.
        attachMedia(map, (Callback9) ObjectUtils.cast(data));

        return data.build();
    }

    /**
     * Receives the whole provider map, not built objects, so a destination that refers to another
     * can build that one on the spot.
     */
    private static SerializableBase resolveDestination(Map destinations, Map mediaMap, Map appStoreMap, AbstractBuilderProvider provider) {

        if (provider instanceof DestinationRef) {
            attachNestedDestination(destinations, (DestinationRef) ObjectUtils.cast(provider), mediaMap, appStoreMap);
        }

        attachEntities(provider, mediaMap, appStoreMap);

        return (SerializableBase) provider.get();
    }

    /**
     * Like media and destinations, a missing key is reported and the ref is left without app
     * store data.
     */
    private static void attachAppStoreData(Map<String, AppStoreData> appStoreMap, AppStoreRef ref) {
        // Unlike the other attach methods, an empty key is not skipped; it is looked up and
        // reported when absent.
        String key = ref.getAppStoreKey();
        AppStoreData data = appStoreMap.get(key);

        if (data != null) {
            ref.setAppStoreData(data);
        } else {
            ErrorReporter.report(new JsonUnifiedCardException(
                    "missing AppStoreData for app store key " + key
            ));
        }
    }

    private static void attachDestination(Map<String, SerializableBase> map, DestinationRef ref) {
        String key = ref.getDestinationKey();

        // A destination key that fails the emptiness check means there is no destination; nothing
        // is set and nothing is reported.
        if (StringUtilsKt.isNotEmpty(key)) {

            SerializableBase destination = map.get(key);

            if (destination != null) {
                ref.setDestination(destination);
            } else {
                ErrorReporter.report(new JsonUnifiedCardException(
                        "missing Destination for destination key " + key
                ));
            }
        }
    }

    private static void attachMedia(Map<String, ActionEntity> map, Callback9 callback) {
        String mediaKey = callback.getName();
        if (StringUtilsKt.isNotEmpty(mediaKey)) {
            // containsKey is used rather than a null check, so a media id mapped to JSON null
            // still reaches onResult, with null, and is not reported.
            if (map.containsKey(mediaKey)) {
                callback.onResult(map.get(mediaKey));
            } else {
                ErrorReporter.report(new JsonUnifiedCardException(
                        "missing media for media id " + mediaKey
                ));
            }
        }
    }

    /**
     * Only one level is followed: the target provider gets media and app store data attached, but
     * its own destination reference is not resolved before it is built and set on the ref.
     */
    private static void attachNestedDestination(Map<String, AbstractBuilderProvider<? extends SerializableBase>> destinations, DestinationRef ref, Map<String, ActionEntity> mediaMap, Map<String, AppStoreData> appStoreMap) {
        String key = ref.getDestinationKey();

        if (StringUtilsKt.isNotEmpty(key)) {

            AbstractBuilderProvider<? extends SerializableBase> provider = destinations.get(key);

            if (provider != null) {
                attachEntities(provider, mediaMap, appStoreMap);

                SerializableBase destination = provider.get();
                ref.setDestination(destination);
            } else {
                ErrorReporter.report(new JsonUnifiedCardException(
                        "missing nested Destination for destination key " + key
                ));
            }
        }
    }

    private static void attachUser(Map<String, TwitterUser> map, UserRef ref) {
        String key = ref.getUserKey();

        if (StringUtilsKt.isNotEmpty(key)) {
            // A missing user is not reported here; the looked-up value goes straight through
            // Preconditions2.checkNotNull before being set.
            ref.setUser(Preconditions2.checkNotNull(map.get(key)));
        }
    }

    /**
     * Keeps the order of the keys and skips misses: keys ["1","2","3"] with "2" unknown give users
     * 1 and 3 plus one report. The ref always receives a list, empty when its keys are null.
     */
    private static void attachUsers(Map<String, TwitterUser> map, UsersRef ref) {
        List<String> keys = ref.getUserKeys();
        List<TwitterUser> userList = new ArrayList<>();

        if (keys != null) {
            for (String key : keys) {
                if (StringUtilsKt.isNotEmpty(key)) {
                    TwitterUser user = map.get(key);
                    if (user != null) {
                        userList.add(user);
                    } else {
                        ErrorReporter.report(new Exception("JsonUnifiedCard: Failed to parse user"));
                    }
                }
            }
        }

        ref.setUsers(userList);
    }

    /**
     * All or nothing: the first unknown id returns an empty list. Keys ["a","x"] with x unknown
     * give an empty list, not [a], and callers treat that empty result as failure.
     */
    private List<Component> resolveComponents(List<String> keys, Map<String, Component> map) {
        ActionList<Component> components = ActionList.newListWithCapacity(keys.size());

        for (String componentId : keys) {
            Component component = map.get(componentId);

            if (component != null) {
                components.add(component);
            } else {
                return ActionList.emptyList();
            }
        }

        if (components.size() == keys.size()) {
            return components.toList();
        } else {
            return ActionList.emptyList();
        }
    }

    private Map<String, Component> buildComponents(Map<String, SerializableBase> destinationMap, Map<String, AppStoreData> appStoreMap) {
        // Needs the destination and app store maps already built, since components attach those
        // built objects.
        return MapChecks.mapValues(componentObjects, provider -> resolveComponent(destinationMap, appStoreMap, provider));
    }

    private static Map<String, AppStoreData> buildAppStoreData(Map<String, JsonAppStoreData> appStoreData, Map<String, ActionEntity> mediaMap) {
        return MapChecks.mapValues(appStoreData, data -> resolveAppStoreData(mediaMap, data));
    }

    private List<Component> buildComponentList(Map<String, Component> map) {
        // Uses componentKeys, whose order sets the order of the flat list.
        return resolveComponents(componentKeys, map);
    }

    /**
     * Attaches only media and app store data; destinations and users are not handled for
     * destination providers.
     */
    private static void attachEntities(AbstractBuilderProvider<? extends SerializableBase> provider, Map<String, ActionEntity> mediaMap, Map<String, AppStoreData> appStoreMap) {
        Preconditions2.checkNotNull(provider);

        if (provider instanceof Callback9) {
            attachMedia(mediaMap, (Callback9) ObjectUtils.cast(provider));
        }

        if (provider instanceof AppStoreRef) {
            attachAppStoreData(appStoreMap, (AppStoreRef) ObjectUtils.cast(provider));
        }
    }

    private static Map<String, SerializableBase> buildDestinations(Map<String, AbstractBuilderProvider<? extends SerializableBase>> map, Map<String, ActionEntity> mediaMap, Map<String, AppStoreData> appStoreMap) {
        return MapChecks.mapValues(map, provider -> resolveDestination(map, mediaMap, appStoreMap, provider));
    }

    /**
     * Works like buildSwipeableLayout but returns null if there is no layout, and the cast expects
     * a JsonExplorerLayout.
     */
    private Layout buildExplorerLayout(Map<String, Component> map) {
        if (layout == null)
            return null;

        JsonExplorerLayout explorerLayout = (JsonExplorerLayout) layout.getSecond();
        ActionList<List<Component>> slides = ActionList.newList();

        for (List<String> keys : explorerLayout.slides) {
            List<Component> components = resolveComponents(keys, map);

            if (components.isEmpty()) {
                return new ExplorerLayout.Builder()
                        .setSlides(ActionList.emptyList())
                        .build();

            }

            slides.add(components);
        }

        return new ExplorerLayout.Builder()
                .setSlides(slides.toList())
                .build();
    }

    /**
     * Only the types "swipeable" and "explorer" give a layout; any other type returns null, so the
     * card uses the flat component list.
     */
    private Layout buildLayout(Map<String, Component> map) {
        if (layout == null)
            return null;

        String type = layout.getFirst();

        if (type.equals("swipeable"))
            return buildSwipeableLayout(map);

        if (type.equals("explorer")) {
            return buildExplorerLayout(map);
        }

        return null;
    }

    @Override
    public UnifiedCard.Builder createBuilder() {
        // Reduces each list of app store entries to the single entry chosen by
        // AppStoreDataSelector.selectFirst.
        Map<String, JsonAppStoreData> appStoreDataMedia = MapChecks.mapValues(appStoreData, AppStoreDataSelector::selectFirst);
        Map<String, AppStoreData> appStoreMap = buildAppStoreData(appStoreDataMedia, mediaEntities);

        // The order matters: destinations need the built app store data, and components need both
        // built maps.
        Map<String, SerializableBase> destinationMap = buildDestinations(destinations, mediaEntities, appStoreMap);
        Map<String, Component> componentMap = buildComponents(destinationMap, appStoreMap);

        UnifiedCard.Builder result = new UnifiedCard.Builder()
                .setCardType(cardType)
                .setDisplayOptions(displayOptions)
                .setExperimentSignals(experimentSignals);

        // Both are built, but the list is stored only when no layout results. A layout with no
        // slides is still not null, so it wins over the list.
        Layout l = buildLayout(componentMap);
        List<Component> components = buildComponentList(componentMap);

        if (l != null) {
            result.setLayout(l);
        } else {
            result.setComponents(components);
        }

        return result;
    }

}
