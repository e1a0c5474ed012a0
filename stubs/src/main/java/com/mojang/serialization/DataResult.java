/*
 * Unlike the library's, an error here keeps no partial value and no lifecycle.
 */
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Stand-in for the game's codec library: a value, or the error that stood in its way.
 */
public final class DataResult<R> {
	private final R value;
	private final Supplier<String> error;

	private DataResult(R value, Supplier<String> error) {
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R value) {
		return new DataResult<>(value, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		return new DataResult<>(null, message);
	}

	public <U> DataResult<U> flatMap(Function<R, DataResult<U>> function) {
		return this.error == null ? function.apply(this.value) : error(this.error);
	}

	public R getOrThrow() {
		if (this.error != null) {
			throw new IllegalStateException(this.error.get());
		}
		return this.value;
	}
}
