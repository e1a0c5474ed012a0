package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in for the game's codec library: JSON values, through Gson.
 */
public final class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	@Override
	public JsonElement createString(String value) {
		return new JsonPrimitive(value);
	}

	@Override
	public DataResult<String> getStringValue(JsonElement input) {
		return input.isJsonPrimitive() && input.getAsJsonPrimitive().isString()
				? DataResult.success(input.getAsString())
				: DataResult.error(() -> "Not a string: " + input);
	}
}
