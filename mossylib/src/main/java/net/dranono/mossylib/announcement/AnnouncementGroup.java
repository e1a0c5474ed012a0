package net.dranono.mossylib.announcement;

import net.minecraft.class_2561;

/**
 * Group of announcements shown together on a single screen.
 *
 * @param id         unique group id.
 * @param message    message used by grouped announcements without their own message.
 * @param optionText option text used by grouped announcements without their own option text.
 */
public record AnnouncementGroup(String id, class_2561 message, class_2561 optionText) {
}
