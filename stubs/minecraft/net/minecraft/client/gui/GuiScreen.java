// Stand-in for Minecraft/Forge: a screen, with Gui's drawing helpers.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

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

    /** For the host: hands the pressed mouse buttons and keys to the screen. */
    public void handleInput() throws IOException
    {
        while (Mouse.next())
        {
            if (Mouse.getEventButtonState())
            {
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

    public static void func_73734_a(int left, int top, int right, int bottom, int argb)
    {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        int r = argb >> 16 & 255;
        int g = argb >> 8 & 255;
        int b = argb & 255;
        int a = argb >>> 24;

        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        buffer.func_181662_b(left, bottom, 0).func_181669_b(r, g, b, a).func_181675_d();
        buffer.func_181662_b(right, bottom, 0).func_181669_b(r, g, b, a).func_181675_d();
        buffer.func_181662_b(right, top, 0).func_181669_b(r, g, b, a).func_181675_d();
        buffer.func_181662_b(left, top, 0).func_181669_b(r, g, b, a).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179098_w();
    }

    public void func_73732_a(FontRenderer fontRenderer, String text, int centreX, int y, int rgb)
    {
        fontRenderer.func_175063_a(text, centreX - fontRenderer.func_78256_a(text) / 2, y, rgb);
    }
}
