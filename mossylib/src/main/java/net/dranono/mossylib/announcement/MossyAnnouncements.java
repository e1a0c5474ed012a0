package net.dranono.mossylib.announcement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.dranono.mossylib.client.MossyLibClient;
import net.dranono.mossylib.config.MossyLibConfig;
import net.dranono.mossylib.config.MossyLibDevConfig;
import net.dranono.mossylib.utils.ScreenUtils;
import net.minecraft.class_437;

/**
 * Registry for {@link Announcement}s.
 **/
public class MossyAnnouncements {
	/**
	 * Registration order decides page order; only getAnnouncements sorts by key.
	 */
	private static final List<Announcement> ANNOUNCEMENTS = new ArrayList<>();

	/**
	 * Registers an announcement.
	 * <p>
	 * Global announcement key consists of {@link Announcement#getModId()} and {@link Announcement#getId()} variables.
	 * <p>
	 * Announcements with an already registered key are skipped with a warning; the first one remains.
	 */
	public static void register(Announcement announcement) {
		// First registration wins; the check is by key, not by instance.
		for (Announcement registeredAnnouncement : ANNOUNCEMENTS) {
			if (registeredAnnouncement.getKey().equals(announcement.getKey())) {
				MossyLibClient.LOGGER.warn("Announcement \"{}\" is already registered, skipping it", announcement.getKey());
				return;
			}
		}
		ANNOUNCEMENTS.add(announcement);
	}

	/**
	 * @return an unmodifiable list of sorted copy of announcements.
	 * <p>
	 * Duplicated announcements are not included
	 */
	public static List<Announcement> getAnnouncements() {
		return ANNOUNCEMENTS.stream()
				.sorted(Comparator.comparing(Announcement::getKey))
				.toList();
	}

	/**
	 * Collects the pending announcement pages and appends a screen factory for each of them.
	 * <p>
	 * Every factory takes the action run when the player continues the page.
	 */
	public static void addInitialScreens(List<Function<Runnable, class_437>> screens) {
		for (List<Announcement> page : collectPages()) {
			screens.add(next -> new AnnouncementScreen(page, next));
		}
	}

	/**
	 * Opens collected announcement screens in sequence.
	 * <p>
	 * Collects the current announcement pages, wraps them around {@code parent}, and opens the first page.
	 * Every announcement screen opens the next page after the user continues the current one.
	 */
	public static void openInitialScreens(class_437 parent) {
		List<Function<Runnable, class_437>> screens = new ArrayList<>();
		addInitialScreens(screens);
		if (screens.isEmpty()) {
			return;
		}

		Runnable next = () -> ScreenUtils.set(parent);
		// Built back to front so each page's continue opens the next; with pages A and B,
		// continuing A opens B and continuing B returns to parent.
		for (int i = screens.size() - 1; i >= 0; i--) {
			Function<Runnable, class_437> screen = screens.get(i);
			Runnable current = next;
			next = () -> ScreenUtils.set(screen.apply(current));
		}

		next.run();
	}

	private static List<List<Announcement>> collectPages() {
		MossyLibConfig config = MossyLibConfig.getInstance();
		if (config.isDevelopmentActive()) {
			// Development mode ignores the seen list and marks nothing as seen.
			config.save();
			return groupPages(collectDevAnnouncements(config.getDevConfig()));
		}

		// A copy, so that comparing sizes below shows whether any key was added.
		ArrayList<String> seenAnnouncements = new ArrayList<>(config.getSeenAnnouncements());
		List<Announcement> announcements = new ArrayList<>();
		for (Announcement announcement : ANNOUNCEMENTS) {
			String key = announcement.getKey();
			if (seenAnnouncements.contains(key)) {
				continue;
			}

			// Marked seen before the condition runs, so an announcement whose condition is false
			// is never checked again.
			seenAnnouncements.add(key);
			if (announcement.getCondition().getAsBoolean()) {
				announcements.add(announcement);
			}
		}

		// Saves only when at least one new key was recorded.
		if (seenAnnouncements.size() != config.getSeenAnnouncements().size()) {
			config.setSeenAnnouncements(seenAnnouncements);
			config.save();
		}
		return groupPages(announcements);
	}

	private static List<Announcement> collectDevAnnouncements(MossyLibDevConfig devConfig) {
		DevAnnouncementsMode mode = devConfig.getAnnouncementsMode();
		List<Announcement> announcements = new ArrayList<>();
		if (mode == DevAnnouncementsMode.OFF) {
			return announcements;
		}

		for (Announcement announcement : ANNOUNCEMENTS) {
			if (!devConfig.isAnnouncementEnabled(announcement.getKey()) ||
					mode == DevAnnouncementsMode.CONDITIONS && !announcement.getCondition().getAsBoolean()) {
				continue;
			}

			announcements.add(announcement);
		}
		return announcements;
	}

	private static List<List<Announcement>> groupPages(List<Announcement> announcements) {
		List<List<Announcement>> pages = new ArrayList<>();
		Map<String, List<Announcement>> groupedPages = new HashMap<>();
		for (Announcement announcement : announcements) {
			AnnouncementGroup group = announcement.getGroup();
			if (group == null) {
				pages.add(List.of(announcement));
				continue;
			}

			// Grouped by group id. A group's page takes the position of its first member, and
			// later members join that page.
			groupedPages.computeIfAbsent(group.id(), ignored -> {
				List<Announcement> page = new ArrayList<>();
				pages.add(page);
				return page;
			}).add(announcement);
		}
		return pages;
	}
}
