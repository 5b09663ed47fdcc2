// Replacement for the Emoticons mod.
package mchorse.emoticons;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import mchorse.emoticons.client.EmoteKeys;
import mchorse.emoticons.common.EmoteAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

@Mod(modid = "emoticons")
public class ClientProxy
{
    public static EmoteKeys keys = new EmoteKeys();

    private static final int[] CODES = {Keyboard.KEY_NUMPAD1, Keyboard.KEY_NUMPAD2, Keyboard.KEY_NUMPAD3,
            Keyboard.KEY_NUMPAD4, Keyboard.KEY_NUMPAD5, Keyboard.KEY_NUMPAD6};

    private final KeyBinding[] bindings = new KeyBinding[CODES.length];

    // Reads config/emoticons/keys.txt, one emote id a line, writing the defaults when it is missing.
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException
    {
        File file = new File(event.getModConfigurationDirectory(), "emoticons/keys.txt");

        if (!file.exists())
        {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), Arrays.asList("wave", "dab", "facepalm", "clap", "salute", "shrug"));
        }

        keys.emotes = Files.readAllLines(file.toPath());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        for (int i = 0; i < CODES.length; i++)
        {
            this.bindings[i] = new KeyBinding("emoticons.keys.emote" + (i + 1), KeyConflictContext.IN_GAME, CODES[i], "emoticons.keys.category");
            ClientRegistry.registerKeyBinding(this.bindings[i]);
        }

        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event)
    {
        for (int i = 0; i < CODES.length; i++)
        {
            if (this.bindings[i].func_151468_f() && i < keys.emotes.size())
            {
                EmoteAPI.setEmoteClient(keys.emotes.get(i), Minecraft.func_71410_x().field_71439_g);
            }
        }
    }
}
