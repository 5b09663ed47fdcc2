/*
 * Draws a six-slice ring of emotes around the screen centre and turns hover, clicks, number keys
 * or release of the opening key into a choice. Render stores the cursor position and hovered slot,
 * which the tick update reads to choose on key release. slotAt and the slice drawing share one
 * layout, with slot i centred i*60 degrees clockwise from 12 o'clock. Every choice goes through
 * select, which closes the screen and plays only a filled slot for a still, grounded player.
 */
package com.belbezo.emoticonswheel.client;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * Screen rendering the 6-slot emote wheel.
 *
 * <p>Behaviour:
 *  <ul>
 *      <li>On open the cursor starts at the centre, hovering the empty dead zone, so no emote is
 *          triggered until the mouse moves into one of the slots or the player picks one with 1..6.</li>
 *      <li>Slot {@code N} shows the emote at index {@code N} of the emoticons mod's emote key list.</li>
 *      <li>The screen never pauses the game.</li>
 *  </ul>
 */
@SideOnly(Side.CLIENT)
public class GuiEmoteWheel extends GuiScreen
{
    private static final int SLOTS = 6;

    /**
     * True while the key that opened the screen is still held; the tick update clears it on
     * release and nothing sets it again.
     */
    private boolean heldAtOpen;
    /**
     * Slot under the cursor as of the last frame, or -1 for the dead zone.
     */
    private int hovered = -1;
    /**
     * Last cursor position seen by render, kept because the tick update gets no mouse coordinates.
     */
    private int lastMouseX;
    private int lastMouseY;

    public GuiEmoteWheel()
    {
        // Records whether the key is down when the wheel is created; only then does a later
        // release pick a slot.
        this.heldAtOpen = isWheelKeyDown();
    }

    private static boolean isWheelKeyDown()
    {
        int code = WheelKeyHandler.WHEEL.func_151463_i();

        if (code == Keyboard.KEY_NONE) return false;
        // Negative codes stand for mouse buttons offset by -100, so -100 checks button 0 and -99
        // button 1.
        if (code < 0) return Mouse.isButtonDown(code + 100);

        return Keyboard.isKeyDown(code);
    }

    // ---------------------------------------------------------------------------------------------
    // Emote helpers
    // ---------------------------------------------------------------------------------------------

    private String emoteKey(int index)
    {
        return EmoticonsBridge.getEmoteKey(index);
    }

    private String emoteTitle(int index)
    {
        String key = emoteKey(index);

        if (key.isEmpty()) return I18n.func_135052_a("emoticonswheel.gui.empty");

        return EmoticonsBridge.getTitle(key);
    }

    private String emoteDescription(int index)
    {
        String key = emoteKey(index);

        return key.isEmpty() ? "" : EmoticonsBridge.getDescription(key);
    }

    // ---------------------------------------------------------------------------------------------
    // Geometry
    // ---------------------------------------------------------------------------------------------

    private double outerRadius()
    {
        // Scales with the smaller screen dimension but never below 60; e.g. 480 gives 172.8, while
        // 100 gives 36 and is raised to 60.
        return Math.max(60, Math.min(this.field_146294_l, this.field_146295_m) * 0.36);
    }

    private double innerRadius()
    {
        // The dead zone is about a third of the wheel, e.g. an outer radius of 172.8 gives 55.3.
        return this.outerRadius() * 0.32;
    }

    /** Returns the slot index under the given mouse position, or -1 if inside the dead zone. */
    private int slotAt(int mouseX, int mouseY)
    {
        double dx = mouseX - this.field_146294_l / 2.0;
        double dy = mouseY - this.field_146295_m / 2.0;

        if (Math.sqrt(dx * dx + dy * dy) < this.innerRadius())
        {
            return -1;
        }

        // atan2 measures from the right with y growing downward; adding 90 puts zero straight up,
        // e.g. a cursor directly above gives -90 + 90 = 0.
        double angle = Math.toDegrees(Math.atan2(dy, dx)) + 90.0; // 0 deg at 12 o'clock, clockwise positive

        // Maps the -90..270 range into 0..360, e.g. up-left at -45 becomes 315.
        angle = ((angle % 360) + 360) % 360;

        // Shifting by half a slot centres slot i on i*60 degrees: 90 gives floor(120/60) = 2, and
        // 350 gives 6, which wraps back to 0.
        return ((int) Math.floor((angle + 30.0) / (360.0 / SLOTS))) % SLOTS;
    }

    private void select(int index)
    {
        String key = this.emoteKey(index);
        EntityPlayerSP player = this.field_146297_k.field_71439_g;

        // The wheel closes first, so even an empty slot or a missing player ends the screen.
        this.field_146297_k.func_147108_a(null);

        if (key.isEmpty() || player == null)
        {
            return;
        }

        /* Only play the emote while the player stands still on the ground. */
        double speed = Math.sqrt(player.field_70159_w * player.field_70159_w + player.field_70179_y * player.field_70179_y);

        // For example 0.03 on the ground plays the emote, while 0.1 or being airborne just closes
        // the wheel.
        if (player.field_70122_E && speed < 0.05)
        {
            EmoticonsBridge.play(key, player);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Vanilla hooks
    // ---------------------------------------------------------------------------------------------

    @Override
    public boolean func_73868_f()
    {
        return false;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Starts the remembered cursor in the dead zone, so releasing the key before any frame
        // selects nothing.
        this.lastMouseX = this.field_146294_l / 2;
        this.lastMouseY = this.field_146295_m / 2;
    }

    @Override
    public void func_73876_c()
    {
        super.func_73876_c();

        /* Releasing the wheel key that opened the wheel plays the hovered emote. */
        if (this.heldAtOpen && !isWheelKeyDown())
        {
            this.heldAtOpen = false;

            // Chooses from the last rendered position; a release in the dead zone only clears the
            // flag and leaves the wheel open.
            int slot = this.slotAt(this.lastMouseX, this.lastMouseY);

            if (slot != -1)
            {
                this.select(slot);
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        /* Number keys 1..6 pick the matching slot. */
        if (keyCode >= Keyboard.KEY_1 && keyCode <= Keyboard.KEY_6)
        {
            // KEY_1..KEY_6 are consecutive codes, so subtracting KEY_1 yields index 0..5; an empty
            // slot then only closes the wheel.
            this.select(keyCode - Keyboard.KEY_1);
            return;
        }

        if (keyCode == WheelKeyHandler.WHEEL.func_151463_i())
        {
            this.field_146297_k.func_147108_a(null);
            return;
        }

        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        if (mouseButton == 0)
        {
            int slot = this.slotAt(mouseX, mouseY);

            if (slot != -1)
            {
                this.select(slot);
                return;
            }
        }
        else if (mouseButton == 1)
        {
            this.field_146297_k.func_147108_a(null);
            return;
        }

        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.lastMouseX = mouseX;
        this.lastMouseY = mouseY;
        // Recomputed every frame, so the highlight and the release choice use the same slot.
        this.hovered = this.slotAt(mouseX, mouseY);

        /* Darkened backdrop. */
        func_73734_a(0, 0, this.field_146294_l, this.field_146295_m, 0x66000000);

        double cx = this.field_146294_l / 2.0;
        double cy = this.field_146295_m / 2.0;
        double outer = this.outerRadius();
        double inner = this.innerRadius();
        // 1.5 degrees trimmed from each side leaves a 3-degree gap between neighbouring slices.
        double gap = Math.toRadians(1.5);

        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        // Alpha blending lets the 0x99 and 0xCC alpha in the sector colours show the world
        // through.
        GlStateManager.func_187428_a(
                GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO
        );

        /* Filled slices. */
        for (int i = 0; i < SLOTS; i++)
        {
            // Same centres slotAt uses: -90 degrees is 12 o'clock on screen, and increasing angles
            // run clockwise.
            double center = Math.toRadians(-90 + i * (360.0 / SLOTS));
            double start = center - Math.toRadians(360.0 / SLOTS / 2) + gap;
            double end = center + Math.toRadians(360.0 / SLOTS / 2) - gap;
            boolean hot = i == this.hovered;

            drawSector(cx, cy, inner, outer, start, end, hot ? 0xCC3C8CFF : 0x99000000);

            if (hot)
            {
                drawSector(cx, cy, outer + 2, outer + 5, start, end, 0xFF8CC8FF);
            }
        }

        /* Dead zone in the middle. */
        drawSector(cx, cy, 0, inner - 4, 0, Math.PI * 2, 0x99000000);

        GlStateManager.func_179098_w();
        GlStateManager.func_179131_c(1, 1, 1, 1);

        /* Slot labels. */
        double labelRadius = (inner + outer) / 2.0;
        // One slot's arc at the label radius minus 10, at least 40: radii 55.3 and 172.8 give a
        // label radius near 114, an arc of 119, so 109.
        int labelWrap = Math.max(40, (int) (Math.PI * 2 * labelRadius / SLOTS) - 10);

        for (int i = 0; i < SLOTS; i++)
        {
            double center = Math.toRadians(-90 + i * (360.0 / SLOTS));
            int x = (int) Math.round(cx + Math.cos(center) * labelRadius);
            int y = (int) Math.round(cy + Math.sin(center) * labelRadius);
            List<String> lines = this.field_146289_q.func_78271_c(this.emoteTitle(i), labelWrap);
            int color = this.emoteKey(i).isEmpty() ? 0x777777 : (i == this.hovered ? 0xFFFFFF : 0xDDDDDD);
            // Starts half the wrapped block's height above the anchor so the lines are vertically
            // centred on it.
            int lineY = y - lines.size() * this.field_146289_q.field_78288_b / 2;

            for (String line : lines)
            {
                int lw = this.field_146289_q.func_78256_a(line);
                this.field_146289_q.func_175063_a(line, x - lw / 2.0F, lineY, color);
                lineY += this.field_146289_q.field_78288_b;
            }
        }

        /* Title + description of the highlighted emote (or the default hint). */
        this.func_73732_a(this.field_146289_q, I18n.func_135052_a("emoticonswheel.gui.title"), (int) cx, (int) (cy - outer - 18), 0xFFFFFF);
        this.func_73732_a(
                this.field_146289_q,
                this.hovered == -1 ? I18n.func_135052_a("emoticonswheel.gui.hint") : this.emoteDescription(this.hovered),
                (int) cx, (int) (cy + outer + 14), 0xAAAAAA
        );

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** Draws an annulus sector between angles {@code a0} and {@code a1} (radians, 0 pointing right, clockwise on screen). */
    private static void drawSector(double cx, double cy, double r0, double r1, double a0, double a1, int argb)
    {
        int a = argb >>> 24 & 255;
        int r = argb >> 16 & 255;
        int g = argb >> 8 & 255;
        int b = argb & 255;
        // One step per 3 degrees, at least 2: a 57-degree slice gets 19 steps, the full circle
        // 120.
        int steps = Math.max(2, (int) Math.ceil(Math.toDegrees(a1 - a0) / 3));

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();

        // A strip alternating outer and inner points fills the band; with r0 of 0 it becomes a
        // filled pie.
        buffer.func_181668_a(GL11.GL_TRIANGLE_STRIP, DefaultVertexFormats.field_181706_f);

        for (int i = 0; i <= steps; i++)
        {
            double angle = a0 + (a1 - a0) * i / steps;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

            buffer.func_181662_b(cx + cos * r1, cy + sin * r1, 0).func_181669_b(r, g, b, a).func_181675_d();
            buffer.func_181662_b(cx + cos * r0, cy + sin * r0, 0).func_181669_b(r, g, b, a).func_181675_d();
        }

        tessellator.func_78381_a();
    }
}
