/*
 * Holds the development settings loaded from the config file's devConfig object: the announcements
 * mode, per-key switches and whether pages unlock at once.
 */
package net.dranono.mossylib.config;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import net.dranono.mossylib.announcement.DevAnnouncementsMode;

/**
 * Settings that apply while development mode is active.
 */
public class MossyLibDevConfig {
	/**
	 * Under the ALWAYS default, DevelopmentModeTest shows every page, even seen ones and one whose
	 * condition is false.
	 */
	@Getter
	private DevAnnouncementsMode announcementsMode = DevAnnouncementsMode.ALWAYS;
	/**
	 * Announcement keys switched on or off; a key that is not here is on.
	 */
	private Map<String, Boolean> enabledAnnouncements = new HashMap<>();
	/**
	 * When this is false, a delayed page still waits for the mouse and its delay.
	 */
	@Getter
	private boolean unlockInstantly;

	public boolean isAnnouncementEnabled(String key) {
		return this.enabledAnnouncements.getOrDefault(key, true);
	}
}
