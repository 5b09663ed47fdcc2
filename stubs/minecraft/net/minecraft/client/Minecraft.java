// Stand-in for Minecraft/Forge.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;

import org.lwjgl.opengl.Display;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public GameSettings field_71474_y = new GameSettings();

    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }

    /**
     * Unlike the game, no GuiOpenEvent is posted and sizes are unscaled window pixels.
     */
    public void func_147108_a(GuiScreen screen)
    {
        this.field_71462_r = screen;

        if (screen != null)
        {
            screen.field_146297_k = this;
            screen.field_146289_q = new FontRenderer();
            screen.field_146294_l = Display.getWidth();
            screen.field_146295_m = Display.getHeight();
            screen.func_73866_w_();
        }
    }
}
