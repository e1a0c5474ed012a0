/*
 * Lists the dev-mode announcement filters. Each constant uses its lowercase name, which getText
 * appends to a translation key, and CODEC is built from values().
 */
package net.dranono.mossylib.announcement;

import com.mojang.serialization.Codec;

import java.util.Locale;

import net.dranono.mossylib.MossyLib;
import net.dranono.mossylib.yacl.utils.EnumWithText;
import net.minecraft.class_2561;
import net.minecraft.class_3542;

public enum DevAnnouncementsMode implements class_3542, EnumWithText {
	ALWAYS,
	CONDITIONS,
	OFF;

	public static final Codec<DevAnnouncementsMode> CODEC = class_3542.method_28140(DevAnnouncementsMode::values);

	@Override
	public String method_15434() {
		return this.name().toLowerCase(Locale.ROOT);
	}

	@Override
	public class_2561 getText() {
		return MossyLib.text("modmenu.option.announcements_mode." + this.method_15434());
	}
}
