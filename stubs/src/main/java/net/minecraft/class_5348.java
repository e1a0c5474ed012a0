package net.minecraft;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for the game's visitable text: styled pieces of text, handed in order to a visitor until
 * it returns a value.
 */
public interface class_5348 {
	class_5348 field_25310 = method_29432(List.of());

	<T> Optional<T> method_27658(class_5246<T> visitor, class_2583 style);

	default String getString() {
		StringBuilder builder = new StringBuilder();
		this.method_27658((style, string) -> {
			builder.append(string);
			return Optional.empty();
		}, class_2583.field_24360);
		return builder.toString();
	}

	static class_5348 method_29430(String string) {
		return method_29431(string, class_2583.field_24360);
	}

	static class_5348 method_29431(String string, class_2583 style) {
		return new class_5348() {
			@Override
			public <T> Optional<T> method_27658(class_5246<T> visitor, class_2583 parent) {
				return visitor.accept(style.withParent(parent), string);
			}
		};
	}

	static class_5348 method_29432(List<? extends class_5348> parts) {
		return new class_5348() {
			@Override
			public <T> Optional<T> method_27658(class_5246<T> visitor, class_2583 style) {
				for (class_5348 part : parts) {
					Optional<T> result = part.method_27658(visitor, style);
					if (result.isPresent()) {
						return result;
					}
				}
				return Optional.empty();
			}
		};
	}

	static class_5348 method_29433(class_5348... parts) {
		return method_29432(Arrays.asList(parts));
	}

	interface class_5246<T> {

		Optional<T> accept(class_2583 style, String string);
	}
}
