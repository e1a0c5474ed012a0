package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Arrays;
import java.util.function.Supplier;

/**
 * Stand-in for the game's named-constant interface: a constant stored by its name.
 */
public interface class_3542 {

	String method_15434();

	/**
	 * @return a codec that writes a constant as its {@link #method_15434()} and reads it back.
	 */
	static <E extends Enum<E> & class_3542> Codec<E> method_28140(Supplier<E[]> values) {
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E input) {
				return DataResult.success(ops.createString(input.method_15434()));
			}

			@Override
			public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
				// The constant is always read by its name, even for compressed formats, where the
				// game's codec uses the ordinal.
				return ops.getStringValue(input).flatMap(name -> Arrays.stream(values.get())
						.filter(value -> value.method_15434().equals(name))
						.findFirst()
						.map(DataResult::success)
						.orElseGet(() -> DataResult.error(() -> "Unknown element name: " + name)));
			}
		};
	}
}
