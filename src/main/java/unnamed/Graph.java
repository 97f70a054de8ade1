/*
 * Holds a screen's or graph's options as an immutable name-to-value map, filled in through Builder
 * and read back with get, has, getBoolean and getInt. Building copies the builder's map, then the
 * constructor derives a handful of public fields from it once: the search and menu flags,
 * resumeMedia, enabled, requiresLogin and layoutResId. Each named setter only stores its argument
 * under a fixed key, so a setter affects those fields only when its key is one the constructor
 * reads; every other key is reachable through get and has alone. toBuilder goes the other way,
 * seeding a new builder with the same map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The options a screen or graph is set up with: named values, set through the builder's setters
 * (each setter stores its value under its own name) and read by name. The search options are
 * also fields, because the search screens read them on every call.
 */
public final class Graph {
    /** The options of a graph that sets none. */
    public static final Graph UNDEFINED = new Builder().build();

    /** The options a screen starts with when it sets none of its own. */
    public static final Graph DEFAULT = new Builder().build();

    public final boolean attachSearch;
    public final boolean retainSearch;
    public final boolean showSearchMenu;
    public final boolean showOptionsMenu;
    public final boolean resumeMedia;
    public final boolean enabled;
    public final boolean requiresLogin;
    /**
     * The layout that the screen shows: its content layout (set under either name), else the base's own
     * frame for a fragment ({@code fragmentLayout}); 0 where a screen sets 0, for no layout.
     */
    public final int layoutResId;
    private final Map<String, Object> values;

    /**
     * The map is copied before it is wrapped, so changing or reusing the Builder after build
     * leaves this Graph unchanged; the fields are computed after values is set, because getBoolean
     * and getInt read it.
     */
    private Graph(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
        this.attachSearch = getBoolean("searchEnabled", true);
        // All three keys must be absent or true: any one set to Boolean false hides the search
        // menu, so showsSearch=false with the other two unset gives false.
        this.showSearchMenu = getBoolean("searchBarEnabled", true) && getBoolean("showsSearch", true)
                && getBoolean("showSearch", true);
        // retainSearch and resumeMedia have no named setter, so only set(name, value) can change
        // them.
        this.retainSearch = getBoolean("retainSearch", false);
        // The same rule as the search menu: either menuEnabled or optionsMenuEnabled set to false
        // turns the options menu off.
        this.showOptionsMenu = getBoolean("optionsMenuEnabled", true) && getBoolean("menuEnabled", true);
        this.resumeMedia = getBoolean("resumeMedia", true);
        this.enabled = getBoolean("enabled", true);
        this.requiresLogin = getBoolean("loggedInOnly", false);
        // Falls through contentLayout, then layout, then fragmentLayout, then
        // R.layout.fragment_host, taking the first key that holds a Number; with layout=5 and
        // fragmentLayout=7 the result is 5, and contentLayout=0 gives 0 rather than a fallback.
        this.layoutResId = getInt("contentLayout", getInt("layout", getInt("fragmentLayout", R.layout.fragment_host)));
    }

    public Object get(String name) {
        return values.get(name);
    }

    /**
     * True even when the stored value is null, since set stores null under the key.
     */
    public boolean has(String name) {
        return values.containsKey(name);
    }

    /**
     * Only a Boolean counts; a missing key, null or another type such as the string "false" yields
     * defaultValue.
     */
    public boolean getBoolean(String name, boolean defaultValue) {
        final Object value = values.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * Accepts any Number and narrows it with intValue, so 3.9 gives 3 and a Long above
     * Integer.MAX_VALUE wraps.
     */
    public int getInt(String name, int defaultValue) {
        final Object value = values.get(name);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    /**
     * Seeds a new builder with this map; the derived fields are computed again when that builder
     * builds.
     */
    public Builder toBuilder() {
        final Builder builder = new Builder();
        builder.values.putAll(values);
        return builder;
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * A later call with the same name replaces the earlier value, and every named setter below
         * goes through here.
         */
        public Builder set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setFlags(Object value) {
            return set("flags", value);
        }

        public Builder setTheme(Object value) {
            return set("theme", value);
        }

        public Builder setNavigationEnabled(Object value) {
            return set("navigationEnabled", value);
        }

        /**
         * Feeds attachSearch, which stays true unless this key holds Boolean false.
         */
        public Builder setSearchEnabled(Object value) {
            return set("searchEnabled", value);
        }

        public Builder setToolbarEnabled(Object value) {
            return set("toolbarEnabled", value);
        }

        public Builder setToolbarVisible(Object value) {
            return set("toolbarVisible", value);
        }

        /**
         * The first of the three layout keys that layoutResId checks.
         */
        public Builder setContentLayout(Object value) {
            return set("contentLayout", value);
        }

        public Builder setInitialCount(Object value) {
            return set("initialCount", value);
        }

        /**
         * Writes the same enabled key as withEnabled, so whichever runs last decides the enabled
         * field.
         */
        public Builder setEnabled(Object value) {
            return set("enabled", value);
        }

        public Builder setHeaderEnabled(Object value) {
            return set("headerEnabled", value);
        }

        public Builder setDividerEnabled(Object value) {
            return set("dividerEnabled", value);
        }

        public Builder setStartIndex(Object value) {
            return set("startIndex", value);
        }

        public Builder setCancelable(Object value) {
            return set("cancelable", value);
        }

        public Builder setExpanded(Object value) {
            return set("expanded", value);
        }

        public Builder setMode(Object value) {
            return set("mode", value);
        }

        public Builder withOptions(Object value) {
            return set("options", value);
        }

        public Builder setConfig(Object value) {
            return set("config", value);
        }

        public Builder setMigrationLevel(Object value) {
            return set("migrationLevel", value);
        }

        public Builder setOwnObjectGraphSequential(Object value) {
            return set("ownObjectGraphSequential", value);
        }

        public Builder setPageSize(Object value) {
            return set("pageSize", value);
        }

        public Builder setPaginationEnabled(Object value) {
            return set("paginationEnabled", value);
        }

        public Builder setPreset(Object value) {
            return set("preset", value);
        }

        public Builder setPriority(Object value) {
            return set("priority", value);
        }

        public Builder setReleaseCompletableOnDestroy(Object value) {
            return set("releaseCompletableOnDestroy", value);
        }

        public Builder setReportFlags(Object value) {
            return set("reportFlags", value);
        }

        public Builder setType(Object value) {
            return set("type", value);
        }

        public Builder setVisible(Object value) {
            return set("visible", value);
        }

        /**
         * One of the three keys combined into showSearchMenu.
         */
        public Builder setSearchBarEnabled(Object value) {
            return set("searchBarEnabled", value);
        }

        public Builder setShowsToolbar(Object value) {
            return set("showsToolbar", value);
        }

        public Builder setShowsSearch(Object value) {
            return set("showsSearch", value);
        }

        public Builder setShowsDrawer(Object value) {
            return set("showsDrawer", value);
        }

        public Builder setContentTypeId(Object value) {
            return set("contentTypeId", value);
        }

        public Builder withNodeType(Object value) {
            return set("nodeType", value);
        }

        public Builder withEnabled(Object value) {
            return set("enabled", value);
        }

        public Builder setMenuEnabled(Object value) {
            return set("menuEnabled", value);
        }

        public Builder setOptionsMenuEnabled(Object value) {
            return set("optionsMenuEnabled", value);
        }

        public Builder setDisplayOptions(Object value) {
            return set("displayOptions", value);
        }

        /**
         * Feeds requiresLogin, which is false unless this key holds Boolean true.
         */
        public Builder setLoggedInOnly(Object value) {
            return set("loggedInOnly", value);
        }

        public Builder setDisplayMode(Object value) {
            return set("displayMode", value);
        }

        public Builder setDockEnabled(Object value) {
            return set("dockEnabled", value);
        }

        public Builder setDrawerEnabled(Object value) {
            return set("drawerEnabled", value);
        }

        public Builder setLayout(Object value) {
            return set("layout", value);
        }

        public Builder setShowSearch(Object value) {
            return set("showSearch", value);
        }

        public Builder setFragmentLayout(Object value) {
            return set("fragmentLayout", value);
        }

        public Builder setPersistent(Object value) {
            return set("persistent", value);
        }

        public Builder setCount(Object value) {
            return set("count", value);
        }

        public Builder setFooterEnabled(Object value) {
            return set("footerEnabled", value);
        }

        public Builder setLevel(Object value) {
            return set("level", value);
        }

        public Builder setOption(Object value) {
            return set("option", value);
        }

        /**
         * May be called more than once; each call snapshots the builder's current values into a
         * new Graph.
         */
        public Graph build() {
            return new Graph(values);
        }
    }
}
