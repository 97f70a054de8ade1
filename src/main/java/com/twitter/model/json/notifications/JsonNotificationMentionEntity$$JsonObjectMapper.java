package com.twitter.model.json.notifications;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonNotificationMentionEntity$$JsonObjectMapper extends JsonMapper<JsonNotificationMentionEntity> {

    /**
     * Returns null when the current token is not START_OBJECT; fields missing from the payload
     * keep their defaults, including indices of {-1, -1}.
     */
    public static JsonNotificationMentionEntity _parse(z5l p) throws java.io.IOException {
        JsonNotificationMentionEntity obj = new JsonNotificationMentionEntity();
        if (p.g() == null) {
            p.T();
        }
        if (p.g() != l8l.START_OBJECT) {
            p.U();
            return null;
        }
        while (p.T() != l8l.END_OBJECT) {
            String fieldName = p.f();
            p.T();
            parseField(obj, fieldName, p);
            p.U();
        }
        return obj;
    }

    public static void _serialize(JsonNotificationMentionEntity obj, v3l generator, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            generator.c0();
        }

        // A null indices array leaves the key out entirely instead of writing a JSON null.
        int[] lslocalindices = obj.indices;
        if (lslocalindices != null) {
            generator.r("indices");
            generator.b0();
            for (int _item : lslocalindices) {
                generator.z(_item);
            }
            generator.n();
        }

        generator.g0("name", obj.name);
        generator.g0("screen_name", obj.screenName);
        generator.T("user_id", obj.userId);
        if (writeStartAndEnd) {
            generator.o();
        }
    }

    public static void parseField(JsonNotificationMentionEntity obj, String fieldName, z5l p) throws java.io.IOException {
        // Only a JSON array fills indices; any other value, including null, sets the field to
        // null.
        if ("indices".equals(fieldName)) {
            if (p.g() == l8l.START_ARRAY) {
                List<Integer> list0 = new ArrayList<Integer>();
                while (p.T() != l8l.END_ARRAY) {
                    Integer value = p.z();
                    list0.add(value);
                }
                // The primitive array is sized to the element count, so an empty JSON array gives
                // a zero-length array rather than the default.
                int[] intArray = new int[list0.size()];
                int index = 0;
                for (int i : list0) {
                    intArray[index] = i;
                    index++;
                }
                obj.indices = intArray;
            } else {
                obj.indices = null;
            }
        } else if ("name".equals(fieldName)) {
            obj.name = p.M(null);
        } else if ("screen_name".equals(fieldName)) {
            obj.screenName = p.M(null);
        } else if ("user_id".equals(fieldName)) {
            obj.userId = p.H();
        }
    }

    @Override
    public JsonNotificationMentionEntity parse(z5l p) throws java.io.IOException {
        return _parse(p);
    }

    @Override
    public void serialize(JsonNotificationMentionEntity obj, v3l generator, boolean writeStartAndEnd) throws java.io.IOException {
        _serialize(obj, generator, writeStartAndEnd);
    }
}
