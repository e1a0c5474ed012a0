package net.dranono.mossylib.announcement;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import net.minecraft.class_2561;

/**
 * Optional checkbox shown on an announcement screen.
 *
 * @param text         checkbox text.
 * @param defaultValue checkbox default value.
 * @param onContinue   callback run with the selected value when the continue button is clicked.
 **/
public record AnnouncementOption(class_2561 text, boolean defaultValue, BooleanConsumer onContinue) {
}
