package com.mojang.serialization;

/**
 * Stand-in for the game's codec library, which no registry serves: encodes a value to a format and
 * parses it back.
 */
public interface Codec<A> {

	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

	<T> DataResult<A> parse(DynamicOps<T> ops, T input);
}
