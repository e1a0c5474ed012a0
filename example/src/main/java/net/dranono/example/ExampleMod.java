/*
 * Registers three announcements when the client starts. Two share one group, so they appear on one
 * page with the group's message and option label. The third stands alone with its own message and
 * an unlock delay.
 */
package net.dranono.example;

import net.dranono.mossylib.announcement.Announcement;
import net.dranono.mossylib.announcement.AnnouncementGroup;
import net.dranono.mossylib.announcement.MossyAnnouncements;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;

/**
 * An example client mod: two announcements shown together with their options, then one alone that
 * unlocks after 2 seconds.
 */
public class ExampleMod implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		AnnouncementGroup welcome = new AnnouncementGroup("examplemod:welcome",
				class_2561.method_43470("Welcome to Example Mod!\n\nIt adds tips and sounds."),
				class_2561.method_43470("Enable"));
		MossyAnnouncements.register(Announcement.builder("examplemod", "tips")
				.group(welcome)
				.option(class_2561.method_43470("Show tips"), true, value -> System.out.println("tips option: " + value))
				.build());
		// This option has no text of its own, so on the page it carries the group's text. Without
		// a group, build throws for an option without text.
		MossyAnnouncements.register(Announcement.builder("examplemod", "sounds")
				.group(welcome)
				.option(false, value -> System.out.println("sounds option: " + value))
				.build());
		// Continue stays locked until the mouse moves on this page and then 2 seconds pass.
		MossyAnnouncements.register(Announcement.builder("examplemod", "update")
				.message(class_2561.method_43470("Example Mod 2.1 changes the config format. Your old config was moved."))
				.unlockDelay(2)
				.build());
	}
}
