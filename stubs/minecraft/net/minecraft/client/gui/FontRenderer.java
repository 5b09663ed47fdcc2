// Stand-in for Minecraft/Forge.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class FontRenderer
{
    public int field_78288_b = 9;
    /**
     * Unlike the game's bitmap font, text is drawn with an AWT font, so widths differ.
     */
    private final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics().getFontMetrics(this.font);

    public int func_78256_a(String text)
    {
        return this.metrics.stringWidth(text);
    }

    /**
     * Unlike the game, lines break only at spaces: a word wider than wrapWidth stays whole, and
     * newlines are not honoured.
     */
    public List<String> func_78271_c(String text, int wrapWidth)
    {
        List<String> lines = new ArrayList<String>();
        String line = "";

        for (String word : text.split(" "))
        {
            String longer = line.isEmpty() ? word : line + " " + word;

            if (!line.isEmpty() && this.func_78256_a(longer) > wrapWidth)
            {
                lines.add(line);
                longer = word;
            }

            line = longer;
        }

        lines.add(line);

        return lines;
    }

    public int func_175063_a(String text, float x, float y, int color)
    {
        int width = this.func_78256_a(text) + 1;
        int height = this.field_78288_b + 1;

        if ((color & 0xFC000000) == 0)
        {
            color |= 0xFF000000;
        }

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setFont(this.font);
        graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
        graphics.drawString(text, 1, this.metrics.getAscent() - 1);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, 0, this.metrics.getAscent() - 2);
        graphics.dispose();

        // Rows go top down; an ARGB int is BGRA in 8_8_8_8_REV.
        IntBuffer pixels = BufferUtils.createIntBuffer(width * height);
        pixels.put(image.getRGB(0, 0, width, height, null, 0, width)).flip();
        GL11.glPixelZoom(1, -1);
        GL11.glRasterPos2f(x, y);
        GL11.glDrawPixels(width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);

        return (int) x + width;
    }
}
