package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for the game's font and its text handler: every glyph is 6 pixels wide and 9 high.
 * Text wraps at spaces, or inside a word longer than the width, and at each line break.
 */
public class class_327 {
	private static final int GLYPH_WIDTH = 6;

	public final int field_2000 = 9;

	public int method_1727(String string) {
		// Every char counts, section-sign codes included, at one width whatever the style, whereas
		// the game skips formatting codes and makes bold glyphs a pixel wider.
		return string.length() * GLYPH_WIDTH;
	}

	public int method_27525(class_5348 text) {
		return this.method_1727(text.getString());
	}

	public int method_30880(class_5481 line) {
		return this.method_27525(line.text());
	}

	public List<class_5481> method_1728(class_5348 text, int width) {
		return this.method_27495(text, width, class_2583.field_24360).stream().map(class_5481::new).toList();
	}

	public class_327 method_27527() {
		return this;
	}

	public List<class_5348> method_27495(class_5348 text, int width, class_2583 style) {
		StyledChars chars = new StyledChars(text, style);
		List<class_5348> lines = new ArrayList<>();
		int start = 0;
		int space = -1;
		for (int i = 0; i < chars.text.length(); i++) {
			char c = chars.text.charAt(i);
			if (c == '\n') {
				lines.add(chars.slice(start, i));
				start = i + 1;
				space = -1;
				continue;
			}
			if (c == ' ') {
				space = i;
			}
			if ((i - start + 1) * GLYPH_WIDTH > width && i > start) {
				// Breaks at the last space, which is dropped, or else before this glyph.
				lines.add(chars.slice(start, space > start ? space : i));
				start = space > start ? space + 1 : i;
				space = -1;
			}
		}
		lines.add(chars.slice(start, chars.text.length()));
		return lines;
	}

	public class_5348 method_1714(class_5348 text, int width) {
		StyledChars chars = new StyledChars(text, class_2583.field_24360);
		return chars.slice(0, Math.min(chars.text.length(), Math.max(0, width / GLYPH_WIDTH)));
	}

	private static class StyledChars {
		private final StringBuilder text = new StringBuilder();
		private final List<class_2583> styles = new ArrayList<>();

		private StyledChars(class_5348 visitable, class_2583 style) {
			visitable.method_27658((partStyle, string) -> {
				this.text.append(string);
				string.chars().forEach(c -> this.styles.add(partStyle));
				return Optional.empty();
			}, style);
		}

		/**
		 * @return the glyphs from {@code from} to {@code to}, a part for each run of one style.
		 */
		private class_5348 slice(int from, int to) {
			List<class_5348> parts = new ArrayList<>();
			int start = from;
			for (int i = from + 1; i <= to; i++) {
				if (i == to || !this.styles.get(i).equals(this.styles.get(start))) {
					parts.add(class_5348.method_29431(this.text.substring(start, i), this.styles.get(start)));
					start = i;
				}
			}
			return class_5348.method_29432(parts);
		}
	}
}
