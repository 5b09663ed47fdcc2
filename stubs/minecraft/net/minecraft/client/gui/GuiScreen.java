// Stand-in for Minecraft/Forge.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiScreen
{
    public Minecraft field_146297_k;
    public FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;

    public boolean func_73868_f()
    {
        return true;
    }

    public void func_73866_w_()
    {}

    public void func_73876_c()
    {}

    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            this.field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {}

    // For the host: the pressed mouse buttons and keys.
    public void handleInput() throws IOException
    {
        while (Mouse.next())
        {
            if (Mouse.getEventButtonState())
            {
                // Unlike the game, releases are ignored and the position is in unscaled window
                // pixels.
                this.func_73864_a(Mouse.getEventX(), this.field_146295_m - Mouse.getEventY() - 1, Mouse.getEventButton());
            }
        }

        while (Keyboard.next())
        {
            if (Keyboard.getEventKeyState())
            {
                this.func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            }
        }
    }

    /**
     * Unlike the game, blending stays enabled afterwards and reversed corners are not swapped.
     */
    public static void func_73734_a(int left, int top, int right, int bottom, int argb)
    {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4ub((byte) (argb >> 16), (byte) (argb >> 8), (byte) argb, (byte) (argb >>> 24));
        GL11.glRecti(left, top, right, bottom);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public void func_73732_a(FontRenderer fontRenderer, String text, int centreX, int y, int rgb)
    {
        fontRenderer.func_175063_a(text, centreX - fontRenderer.func_78256_a(text) / 2, y, rgb);
    }
}
