/*
 * Base for onboarding subtasks, each pairing a string id with an input record of type P that is
 * fixed at construction. SERIALIZER is one registry from concrete subtask classes to their
 * serializers. Serializers that extend SubtaskSerializer write the id and then the input, read
 * them back in that order, and hand both to createSubtask. nonPersistableSubtaskClasses is a fixed
 * set of nine classes, each also registered in SERIALIZER. getSubtaskTypeMap stands apart from
 * both and maps subtask type strings to integers.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public abstract class OnboardingSubtask<P extends SerializableRecord3> {
    /**
     * Built once, at class load, from class-to-serializer pairs. EndFlowSubtask alone reuses a
     * shared Serializer.INSTANCE, and each other entry creates its own serializer object. A class
     * with no entry here has no serializer in this registry.
     */
    public static final Serializer2<OnboardingSubtask> SERIALIZER = DisplayTypeSerializer.<OnboardingSubtask>createRegistry(
            RegistryEntryFactory.entry(InputSubtask.class, new InputSubtask.Serializer()),
            RegistryEntryFactory.entry(KeyedEntry.class, new KeyedEntry.Serializer()),
            RegistryEntryFactory.entry(ChoiceSubtask.class, new ChoiceSubtask.Serializer()),
            RegistryEntryFactory.entry(TaskItem.class, new TaskItem.Serializer()),
            RegistryEntryFactory.entry(KeyedItemSubtask.class, new KeyedItemSubtask.Serializer()),
            RegistryEntryFactory.entry(NamedItem.class, new NamedItem.Serializer()),
            RegistryEntryFactory.entry(ConfirmSubtask.class, new ConfirmSubtask.Serializer()),
            RegistryEntryFactory.entry(ShareSubtask.class, new ShareSubtask.Serializer()),
            RegistryEntryFactory.entry(ToggleSubtask.class, new ToggleSubtask.Serializer()),
            RegistryEntryFactory.entry(SelectionSubtask.class, new SelectionSubtask.Serializer()),
            RegistryEntryFactory.entry(ServiceConfig.class, new ServiceConfig.Serializer()),
            RegistryEntryFactory.entry(TopicsSubtask.class, new TopicsSubtask.Serializer()),
            RegistryEntryFactory.entry(TextSubtask.class, new TextSubtask.Serializer()),
            RegistryEntryFactory.entry(TypedItem.class, new TypedItem.Serializer()),
            RegistryEntryFactory.entry(KeyedItem.class, new KeyedItem.Serializer()),
            RegistryEntryFactory.entry(PropertyBackedItem.class, new PropertyBackedItem.Serializer()),
            RegistryEntryFactory.entry(PhoneSubtask.class, new PhoneSubtask.Serializer()),
            RegistryEntryFactory.entry(ListItemHolder.class, new ListItemHolder.Serializer()),
            RegistryEntryFactory.entry(WebViewSubtask.class, new WebViewSubtask.Serializer()),
            RegistryEntryFactory.entry(ShareSubtask.class, new ShareSubtask.Serializer()),
            RegistryEntryFactory.entry(EntityHolder.class, new EntityHolder.Serializer()),
            RegistryEntryFactory.entry(PermissionSubtask.class, new PermissionSubtask.Serializer()),
            RegistryEntryFactory.entry(NotificationSubtask.class, new NotificationSubtask.Serializer()),
            RegistryEntryFactory.entry(ProgressSubtask.class, new ProgressSubtask.Serializer()),
            RegistryEntryFactory.entry(ResourceEntry.class, new ResourceEntry.Serializer()),
            RegistryEntryFactory.entry(ConfigEntry.class, new ConfigEntry.Serializer()),
            RegistryEntryFactory.entry(AppLocaleUpdateSubtask.class, new AppLocaleUpdateSubtask.Serializer()),
            RegistryEntryFactory.entry(CallbackSubtask.class, new CallbackSubtask.Serializer()),
            RegistryEntryFactory.entry(SettingEntry.class, new SettingEntry.Serializer()),
            RegistryEntryFactory.entry(UrlSubtask.class, new UrlSubtask.Serializer()),
            RegistryEntryFactory.entry(KeyedValue.class, new KeyedValue.Serializer()),
            RegistryEntryFactory.entry(PromptSubtask.class, new PromptSubtask.Serializer()),
            RegistryEntryFactory.entry(AvatarSubtask.class, new AvatarSubtask.Serializer()),
            RegistryEntryFactory.entry(MediaSubtask.class, new MediaSubtask.Serializer()),
            RegistryEntryFactory.entry(FlowSubtask.class, new FlowSubtask.Serializer()),
            RegistryEntryFactory.entry(FormSubtask.class, new FormSubtask.Serializer()),
            RegistryEntryFactory.entry(PropertiesEntry.class, new PropertiesEntry.Entry.Serializer()),
            RegistryEntryFactory.entry(KeyedProperties.class, new KeyedProperties.Serializer()),
            RegistryEntryFactory.entry(ComponentItem.class, new ComponentItem.Serializer()),
            RegistryEntryFactory.entry(PropertyBackedItem.class, new PropertyBackedItem.Serializer()),
            RegistryEntryFactory.entry(DetailSubtask.class, new DetailSubtask.Serializer()),
            RegistryEntryFactory.entry(ItemDescriptor.class, new ItemDescriptor.Serializer()),
            RegistryEntryFactory.entry(EndFlowSubtask.class, EndFlowSubtask.Serializer.INSTANCE),
            RegistryEntryFactory.entry(SmartActionItem.class, new SmartActionItem.Serializer()),
            RegistryEntryFactory.entry(ResultSubtask.class, new ResultSubtask.Serializer()),
            RegistryEntryFactory.entry(EnabledNodeSubtask.class, new EnabledNodeSubtask.Serializer()),
            RegistryEntryFactory.entry(NodeSubtask.class, new NodeSubtask.Serializer()),
            RegistryEntryFactory.entry(ContentListEntity.class, new ContentListEntity.Serializer()),
            RegistryEntryFactory.entry(PayloadEntity.class, new PayloadEntity.Serializer()),
            RegistryEntryFactory.entry(TagEntity.class, new TagEntity.Serializer()),
            RegistryEntryFactory.entry(Subtask2.class, new Subtask2.Serializer()));
    /**
     * SetBuilder.of takes the first class on its own and the rest as an array. Membership is by
     * exact class, since Class equality is identity, so a subclass of a listed class is not in the
     * set.
     */
    public static final Set<Class<? extends OnboardingSubtask>> nonPersistableSubtaskClasses = SetBuilder.of(TopicsSubtask.class,
            new Class[]{WebViewSubtask.class, TextSubtask.class, ListItemHolder.class, NotificationSubtask.class, MediaSubtask.class, DetailSubtask.class, EndFlowSubtask.class, ItemDescriptor.class});
    /**
     * Written first by serializeObject and read first by deserialize.
     */
    public final String subtaskId;
    /**
     * Final, and returned by both getInput and getProperties.
     */
    private final P subtaskInput;

    /**
     * Fixes one layout for every subclass: the id as a string, then the input through
     * SerializableRecord3.SERIALIZER. Subclasses supply only createSubtask. The two methods below
     * must keep the same order, or stored data reads back wrong.
     */
    public static abstract class SubtaskSerializer<T extends OnboardingSubtask<P>, P extends SerializableRecord3> extends ObjectSerializer2<T> {
        /**
         * Called by deserialize with the id and the input, in the order they were written, to
         * build the concrete subtask.
         */
        protected abstract T createSubtask(String subtaskId, P input);

        @Override
        protected T deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            String readString = input.readString();
            // The input is read through SerializableRecord3.SERIALIZER and checked with requireNonNull.
            // The cast to P is unchecked at runtime, so a mismatched input type surfaces only
            // where P is used.
            return createSubtask(readString, (P) ObjectUtils.requireNonNull(input.readObject(SerializableRecord3.SERIALIZER)));
        }

        @Override
        protected void serializeObject(Output output, T subtask) throws IOException {
            // The id goes first because deserialize reads it with readString before the input.
            output.writeString(subtask.subtaskId);
            // Goes through getInput, which is public and not final, so a subclass that overrides
            // it changes what is stored.
            output.writeObject(subtask.getInput(), SerializableRecord3.SERIALIZER);
        }
    }

    /**
     * Stores both values as given, with no checks here; the non-null check on the input happens in
     * deserialize.
     */
    protected OnboardingSubtask(String subtaskId, P subtaskInput) {
        this.subtaskId = subtaskId;
        this.subtaskInput = subtaskInput;
    }

    /**
     * Runs the MapBuilder afresh on each call. Keys are subtask type strings, such as
     * "enter_password" mapped to 5 or "check_logged_in_account" mapped to 0. Values run from 0 to
     * 6 and many keys share a value, but no key is put twice, so none is overwritten.
     */
    public static Map<String, Integer> getSubtaskTypeMap() {
        MapBuilder builder = MapBuilder.builder();
        builder.put("alert_dialog", Integer.valueOf(1));
        builder.put("alert_dialog_suppress_client_events", Integer.valueOf(1));
        builder.put("open_account", Integer.valueOf(2));
        builder.put("cta_inline", Integer.valueOf(1));
        builder.put("fetch_temporary_password", Integer.valueOf(1));
        builder.put("interest_picker", Integer.valueOf(4));
        builder.put("contacts_live_sync_permission_prompt", Integer.valueOf(3));
        builder.put("menu_dialog", Integer.valueOf(1));
        builder.put("open_home_timeline", Integer.valueOf(1));
        builder.put("open_link", Integer.valueOf(1));
        builder.put("enter_password", Integer.valueOf(5));
        builder.put("phone_verification", Integer.valueOf(4));
        builder.put("email_verification", Integer.valueOf(2));
        builder.put("privacy_options", Integer.valueOf(1));
        builder.put("sign_up", Integer.valueOf(2));
        builder.put("sign_up_review", Integer.valueOf(1));
        builder.put("enter_username", Integer.valueOf(2));
        builder.put("user_recommendations_list", Integer.valueOf(4));
        builder.put("user_recommendations_urt", Integer.valueOf(3));
        builder.put("cta", Integer.valueOf(6));
        builder.put("settings_list", Integer.valueOf(5));
        builder.put("wait_spinner", Integer.valueOf(1));
        builder.put("end_flow", Integer.valueOf(1));
        builder.put("enter_text", Integer.valueOf(4));
        builder.put("select_avatar", Integer.valueOf(2));
        builder.put("select_banner", Integer.valueOf(2));
        builder.put("choice_selection", Integer.valueOf(5));
        builder.put("enter_phone", Integer.valueOf(2));
        builder.put("update_users", Integer.valueOf(1));
        builder.put("topics_selector", Integer.valueOf(1));
        builder.put("enter_email", Integer.valueOf(2));
        builder.put("location_permission_prompt", Integer.valueOf(1));
        builder.put("check_logged_in_account", Integer.valueOf(0));
        builder.put("generic_urt", Integer.valueOf(1));
        builder.put("upload_media", Integer.valueOf(1));
        builder.put("in_app_notification", Integer.valueOf(1));
        builder.put("web_modal", Integer.valueOf(1));
        builder.put("single_sign_on", Integer.valueOf(1));
        builder.put("enter_date", Integer.valueOf(1));
        builder.put("js_instrumentation", Integer.valueOf(1));
        builder.put("action_list", Integer.valueOf(2));
        builder.put("one_tap", Integer.valueOf(1));
        builder.put("app_locale_update", Integer.valueOf(1));
        builder.put("open_external_link", Integer.valueOf(1));
        builder.put("show_code", Integer.valueOf(1));
        return builder.build();
    }

    public P getInput() {
        return this.subtaskInput;
    }

    /**
     * Returns the same field as getInput, so the two getters are interchangeable as written.
     */
    public P getProperties() {
        return this.subtaskInput;
    }
}
