// Stand-in for Mojang DataFixerUpper's JsonOps, for running the mod here.
package com.mojang.serialization;

import com.google.gson.JsonElement;

/** The JSON format: codecs here read and write gson trees. */
public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }
}
