package com.twitter.model.json.core

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import java.io.IOException
import unnamed.Destination
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

class `JsonInteractiveTextEntity$$JsonObjectMapper` : JsonMapper<JsonInteractiveTextEntity>() {

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser2: z5l): JsonInteractiveTextEntity? {
            val instance: JsonInteractiveTextEntity = JsonInteractiveTextEntity()
            if (jsonParser2.g() == null) {
                jsonParser2.T()
            }
            // Input that is not an object yields null, not an empty entity.
            if (jsonParser2.g() !== l8l.START_OBJECT) {
                jsonParser2.U()
                return null
            }
            while (jsonParser2.T() !== l8l.END_OBJECT) {
                val textValue = jsonParser2.f()
                jsonParser2.T()
                parseField(instance, textValue, jsonParser2)
                jsonParser2.U()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(jsonInteractiveTextEntity: JsonInteractiveTextEntity, jsonGenerator: v3l, addStartObject: Boolean) {
            if (addStartObject) {
                jsonGenerator.c0()
            }
            // Written under color_v2, the same key parseField reads, so the colour survives a
            // round trip.
            jsonGenerator.g0("color_v2", jsonInteractiveTextEntity.color)
            jsonGenerator.S("id", jsonInteractiveTextEntity.id)
            jsonGenerator.S("index_end", jsonInteractiveTextEntity.indexEnd)
            jsonGenerator.S("index_start", jsonInteractiveTextEntity.indexStart)
            val destination = jsonInteractiveTextEntity.target
            // A null target is left out entirely rather than written as a JSON null.
            if (destination != null) {
                LoganSquare.typeConverterFor(Destination::class.java).serialize(destination, "target", true, jsonGenerator)
            }
            if (addStartObject) {
                jsonGenerator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(jsonInteractiveTextEntity: JsonInteractiveTextEntity, fieldName: String, jsonParser2: z5l) {
            // Only color_v2 fills color, and a plain color key is ignored.
            if ("color_v2" == fieldName) {
                jsonInteractiveTextEntity.color = jsonParser2.M(null)
            } else if ("id" == fieldName) {
                // An explicit JSON null keeps id null instead of reading a number, so createModel
                // later substitutes -1.
                jsonInteractiveTextEntity.id = (if (jsonParser2.g() !== l8l.VALUE_NULL) Integer.valueOf(jsonParser2.z()) else null)
            } else if ("index_end" == fieldName) {
                // Same null handling as id, and a null end becomes 0 in createModel.
                jsonInteractiveTextEntity.indexEnd = (if (jsonParser2.g() !== l8l.VALUE_NULL) Integer.valueOf(jsonParser2.z()) else null)
            } else if ("index_start" == fieldName) {
                jsonInteractiveTextEntity.indexStart = (if (jsonParser2.g() !== l8l.VALUE_NULL) Integer.valueOf(jsonParser2.z()) else null)
            } else if ("target" == fieldName) {
                // A null result from the Destination converter leaves target null, which
                // createModel maps to an unknown destination.
                jsonInteractiveTextEntity.target = LoganSquare.typeConverterFor(Destination::class.java).parse(jsonParser2) as Destination?
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(jsonParser2: z5l): JsonInteractiveTextEntity? {
        return _parse(jsonParser2)
    }

    @Throws(IOException::class)
    override fun serialize(jsonInteractiveTextEntity: JsonInteractiveTextEntity, jsonGenerator: v3l, addStartObject: Boolean) {
        _serialize(jsonInteractiveTextEntity, jsonGenerator, addStartObject)
    }
}
