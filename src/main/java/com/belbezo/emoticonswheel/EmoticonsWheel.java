/*
 * Registers a client-only mod that requires the Emoticons mod. Pre-initialisation reads one
 * boolean from the mod's config file into a static field; initialisation then registers the wheel
 * key binding and a WheelKeyHandler on the Forge event bus, and that handler reads the field on
 * its first client tick.
 */
package com.belbezo.emoticonswheel;

import com.belbezo.emoticonswheel.client.WheelKeyHandler;

import java.io.File;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = Tags.MOD_ID, name = Tags.MOD_NAME, version = Tags.VERSION, dependencies = "required-after:emoticons;", acceptedMinecraftVersions = "[1.12.2]", clientSideOnly = true)
public class EmoticonsWheel
{
    /** Whether the original Emoticons keybinds ("Emote 1" - "Emote 6") should be disabled. */
    public static boolean disableOriginalKeys = true;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // The config file lives in the mod configuration directory and is named after the mod id.
        Configuration config = new Configuration(new File(event.getModConfigurationDirectory(), Tags.MOD_ID + ".cfg"));

        disableOriginalKeys = config.getBoolean("disableOriginalKeys", Configuration.CATEGORY_GENERAL, true,
                "Disable (and hide from the controls screen) the original Emoticons keybinds 'Emote 1' to 'Emote 6', since the wheel replaces them.");

        // Writes only when something changed, such as the default being added on first launch.
        if (config.hasChanged())
        {
            config.save();
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        ClientRegistry.registerKeyBinding(WheelKeyHandler.WHEEL);
        MinecraftForge.EVENT_BUS.register(new WheelKeyHandler());
    }
}
