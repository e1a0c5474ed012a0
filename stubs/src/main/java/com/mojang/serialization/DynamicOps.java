package com.mojang.serialization;

/**
 * Stand-in for the game's codec library: the values of one format.
 */
public interface DynamicOps<T> {

	T createString(String value);

	DataResult<String> getStringValue(T input);
}
