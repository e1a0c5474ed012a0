/*
 * Fills the area given by width and height with a background. When the client's f_91073_ is set,
 * it makes one call with two fixed colors and stops. Otherwise it draws the shared panorama, then
 * lays the overlay texture and the menu background sprite over it with blending on.
 */
package net.dranono.mossylib.gui;

import net.dranono.mossylib.utils.DrawUtils;
import net.dranono.mossylib.utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.PanoramaRenderer;
import net.minecraft.resources.ResourceLocation;

public class PanoramaBackgroundRenderer {

    private final static ResourceLocation PANORAMA_OVERLAY = ResourceLocation.m_214293_("minecraft", "textures/gui/title/background/panorama_overlay.png");

    /**
     * This one static instance serves every call, so any state it keeps carries over from one
     * screen to the next.
     */
    private final static PanoramaRenderer PANORAMA = new PanoramaRenderer(TitleScreen.f_96716_);

    public static void render(GuiGraphics context, int width, int height) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ != null) {
            context.m_280024_(0, 0, width, height, 0xC0101010, 0xD0101010);
            return;
        }

        PANORAMA.m_110003_(minecraft.m_91297_(), 1.0F);
        RenderUtils.enableBlend();
        context.m_280411_(PANORAMA_OVERLAY, 0, 0, width, height, 0.0F, 0.0F, 16, 128, 16, 128);
        DrawUtils.drawTexture(context, TransparencySprites.getMenuBackgroundTexture(), 0, 0, 0.0F, 0.0f, width, height, 32, 32);
        // Blending is switched off again so that drawing after this method isn't blended.
        RenderUtils.disableBlend();
    }
}
