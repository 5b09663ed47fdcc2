/*
 * Owns the wheel key binding and opens the wheel from Forge input events, while a tick listener
 * strips the six original Emoticons bindings once when the config asks. Key and mouse input both
 * call the same poll, so a key or mouse button binding works alike; the poll opens the screen only
 * when the bridge has hooked in, and otherwise shows a translated error message.
 */
package com.belbezo.emoticonswheel.client;

import com.belbezo.emoticonswheel.EmoticonsWheel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class WheelKeyHandler
{
    /** Defaults to B; configurable from vanilla controls. */
    public static final KeyBinding WHEEL = new KeyBinding(
            "emoticonswheel.key.wheel", KeyConflictContext.IN_GAME, Keyboard.KEY_B, "emoticons.keys.category"
    );

    /**
     * Matched against each binding's description id to find the six original emote keys.
     */
    private static final Set<String> ORIGINAL_KEYS = new HashSet<String>(Arrays.asList(
            "emoticons.keys.emote1", "emoticons.keys.emote2", "emoticons.keys.emote3",
            "emoticons.keys.emote4", "emoticons.keys.emote5", "emoticons.keys.emote6"
    ));

    /** Set once the original keys have been handled on the first client tick. */
    private boolean originalKeysHandled;

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event)
    {
        this.pollWheelKey();
    }

    @SubscribeEvent
    public void onMouseInput(InputEvent.MouseInputEvent event)
    {
        this.pollWheelKey();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event)
    {
        // Acts in one phase only, so the work happens once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END)
        {
            return;
        }

        // Deferred to the first client tick, after mod initialisation, so the original bindings
        // are already in the settings list; the flag limits it to one pass.
        if (!this.originalKeysHandled)
        {
            this.originalKeysHandled = true;

            if (EmoticonsWheel.disableOriginalKeys)
            {
                this.disableOriginalKeys();
            }
        }
    }

    private void pollWheelKey()
    {
        Minecraft mc = Minecraft.func_71410_x();

        boolean pressed = false;

        /* Drain the queue so key-down presses made while a screen is open don't open the wheel later. */
        while (WHEEL.func_151468_f())
        {
            pressed = true;
        }

        // Presses made with no player or while any screen is open are drained and dropped.
        if (pressed && mc.field_71439_g != null && mc.field_71462_r == null)
        {
            if (EmoticonsBridge.isAvailable())
            {
                mc.func_147108_a(new GuiEmoteWheel());
            }
            else
            {
                mc.field_71439_g.func_146105_b(new TextComponentTranslation("emoticonswheel.error.api"), true);
            }
        }
    }

    /** Unbinds and hides the six original emote keys. */
    private void disableOriginalKeys()
    {
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        List<KeyBinding> keep = new ArrayList<KeyBinding>();

        for (KeyBinding binding : settings.field_74324_K)
        {
            if (ORIGINAL_KEYS.contains(binding.func_151464_g()))
            {
                // Unbinding means the binding can no longer fire even if another reference to it
                // remains.
                binding.setKeyModifierAndCode(KeyModifier.NONE, Keyboard.KEY_NONE);
            }
            else
            {
                keep.add(binding);
            }
        }

        // Replacing the array with only the kept bindings is what hides the six from the controls
        // list.
        settings.field_74324_K = keep.toArray(new KeyBinding[keep.size()]);
        KeyBinding.func_74508_b();
    }
}
