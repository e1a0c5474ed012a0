/*
 * Registers the announcements the tests depend on, recording each option callback's value with its
 * key.
 */
package net.dranono.mossylib;

import java.util.ArrayList;
import java.util.List;

import net.dranono.mossylib.announcement.Announcement;
import net.dranono.mossylib.announcement.AnnouncementGroup;
import net.dranono.mossylib.announcement.MossyAnnouncements;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;

/**
 * A mod that registers announcements at client start, as mods do: a grouped pair with options, one
 * alone with a 1 s delay, one whose condition is false, and a duplicate key.
 */
public class TestMod implements ClientModInitializer {
	/**
	 * Callbacks append entries such as "a=false", so tests can check values and call order. It is
	 * static and never cleared here, so tests clear it.
	 */
	public static final List<String> OPTION_VALUES = new ArrayList<>();

	@Override
	public void onInitializeClient() {
		// The group's text is both the page message, two paragraphs split by a blank line, and the
		// label for b's option.
		AnnouncementGroup group = new AnnouncementGroup("testmod:group",
				class_2561.method_43470("Group message\n\nSecond paragraph"), class_2561.method_43470("Group option"));
		MossyAnnouncements.register(Announcement.builder("testmod", "a").group(group)
				.option(class_2561.method_43470("Option A"), true, value -> OPTION_VALUES.add("a=" + value)).build());
		MossyAnnouncements.register(Announcement.builder("testmod", "b").group(group)
				.option(false, value -> OPTION_VALUES.add("b=" + value)).build());
		MossyAnnouncements.register(Announcement.builder("testmod", "delayed")
				.message(class_2561.method_43470("Delayed message")).unlockDelay(1).build());
		// The condition is false: no page opens outside ALWAYS dev mode, yet the key is still
		// saved as seen.
		MossyAnnouncements.register(Announcement.builder("testmod", "hidden")
				.message(class_2561.method_43470("Hidden message")).condition(() -> false).build());
		// Reuses the key "testmod:a": a warning is logged and the first registration is kept.
		MossyAnnouncements.register(Announcement.builder("testmod", "a")
				.message(class_2561.method_43470("Duplicate message")).build());
	}
}
