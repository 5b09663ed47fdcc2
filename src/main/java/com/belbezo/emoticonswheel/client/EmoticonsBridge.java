package com.belbezo.emoticonswheel.client;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Soft bridge to the Emoticons mod (mchorse.emoticons).
 *
 * <p>All access is done via reflection. If the reflective lookup fails, {@link #isAvailable()}
 * returns false and the wheel is not opened, without crashing the client.
 */
@SideOnly(Side.CLIENT)
public final class EmoticonsBridge
{
    private static final Logger LOGGER = LogManager.getLogger("EmoticonsWheel");

    /**
     * Set before the lookup is attempted, so a failed lookup is logged once and never retried.
     */
    private static boolean initialized;
    private static boolean available;

    private static Field keysField;
    private static Field emotesField;
    private static Method getDefault;
    private static Method getTitle;
    private static Method getDescription;
    private static Method setEmoteClient;

    private EmoticonsBridge()
    {}

    /** Resolves all reflective handles on first call. Safe to call as often as needed. */
    public static synchronized boolean isAvailable()
    {
        if (!initialized)
        {
            // Marked first so a throw below still counts as initialized and later calls just
            // return false.
            initialized = true;

            try
            {
                // Any missing class or member lands in the catch and leaves available false, so
                // every accessor falls back instead of throwing.
                Class<?> proxy = Class.forName("mchorse.emoticons.ClientProxy");
                Class<?> keys = Class.forName("mchorse.emoticons.client.EmoteKeys");
                Class<?> emotes = Class.forName("mchorse.emoticons.common.emotes.Emotes");
                Class<?> emote = Class.forName("mchorse.emoticons.common.emotes.Emote");
                Class<?> api = Class.forName("mchorse.emoticons.common.EmoteAPI");

                // Static field on ClientProxy, which is why it is read with a null receiver below.
                keysField = proxy.getField("keys");
                emotesField = keys.getField("emotes");
                getDefault = emotes.getMethod("getDefault", String.class);
                getTitle = emote.getMethod("getTitle");
                getDescription = emote.getMethod("getDescription");
                setEmoteClient = api.getMethod("setEmoteClient", String.class, EntityPlayer.class);

                available = true;
            }
            catch (Throwable e)
            {
                LOGGER.error("Could not hook into the Emoticons mod, the wheel will not work!", e);
            }
        }

        return available;
    }

    /**
     * Returns the emote id currently bound to wheel slot {@code index} (0..5, clockwise starting at 12 o'clock),
     * or an empty string when the slot has no emote assigned.
     */
    public static String getEmoteKey(int index)
    {
        // Each accessor returns a fallback rather than throwing, since the wheel calls these on
        // every frame.
        if (!isAvailable()) return "";

        try
        {
            Object keys = keysField.get(null);

            if (keys == null) return "";

            Object value = emotesField.get(keys);

            if (!(value instanceof List)) return "";

            List<?> emotes = (List<?>) value;

            // An index past the end of the list reads as an unassigned slot; with 4 bound emotes,
            // slots 4 and 5 show as empty.
            if (index < 0 || index >= emotes.size()) return "";

            Object key = emotes.get(index);

            return key == null ? "" : key.toString();
        }
        catch (Throwable e)
        {
            return "";
        }
    }

    /** Returns the title of an emote, or its id if the emote is unknown. */
    public static String getTitle(String key)
    {
        return getText(getTitle, key, key);
    }

    /** Returns the description of an emote, possibly empty. */
    public static String getDescription(String key)
    {
        return getText(getDescription, key, "");
    }

    private static String getText(Method method, String key, String fallback)
    {
        if (!isAvailable()) return fallback;

        try
        {
            // getDefault is static; a null result or any failure yields the fallback, which is the
            // id for titles and "" for descriptions.
            Object emote = getDefault.invoke(null, key);

            if (emote == null) return fallback;

            Object result = method.invoke(emote);

            return result == null ? fallback : result.toString();
        }
        catch (Throwable e)
        {
            return fallback;
        }
    }

    /** Plays the emote on the given client player. */
    public static void play(String key, EntityPlayer player)
    {
        if (!isAvailable()) return;

        try
        {
            // Errors are logged and swallowed, so a failed emote never closes the game.
            setEmoteClient.invoke(null, key, player);
        }
        catch (Throwable e)
        {
            LOGGER.error("Could not play emote '" + key + "'", e);
        }
    }
}
