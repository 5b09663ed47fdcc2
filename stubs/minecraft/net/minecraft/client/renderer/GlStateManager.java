// Stand-in for Minecraft/Forge.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * Unlike the game, these calls go straight to GL with no cached state.
 */
public class GlStateManager
{
    public static void func_179090_x()
    {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public static void func_179147_l()
    {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void func_187428_a(SourceFactor srcRgb, DestFactor dstRgb, SourceFactor srcAlpha, DestFactor dstAlpha)
    {
        GL14.glBlendFuncSeparate(srcRgb.factor, dstRgb.factor, srcAlpha.factor, dstAlpha.factor);
    }

    public static void func_179098_w()
    {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void func_179131_c(float red, float green, float blue, float alpha)
    {
        GL11.glColor4f(red, green, blue, alpha);
    }

    public enum SourceFactor
    {
        SRC_ALPHA(GL11.GL_SRC_ALPHA), ONE(GL11.GL_ONE);

        public final int factor;

        SourceFactor(int factor)
        {
            this.factor = factor;
        }
    }

    public enum DestFactor
    {
        ONE_MINUS_SRC_ALPHA(GL11.GL_ONE_MINUS_SRC_ALPHA), ZERO(GL11.GL_ZERO);

        public final int factor;

        DestFactor(int factor)
        {
            this.factor = factor;
        }
    }
}
