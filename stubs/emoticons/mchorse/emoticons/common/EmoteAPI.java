// Replacement for the Emoticons mod.
package mchorse.emoticons.common;

import java.util.HashMap;
import java.util.Map;

import mchorse.emoticons.common.emotes.Emotes;

import net.minecraft.entity.player.EntityPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EmoteAPI
{
    private static final Logger LOGGER = LogManager.getLogger("Emoticons");

    // Each player's current emote id.
    public static final Map<EntityPlayer, String> PLAYING = new HashMap<EntityPlayer, String>();

    public static void setEmoteClient(String id, EntityPlayer player)
    {
        if (Emotes.getDefault(id) != null)
        {
            PLAYING.put(player, id);
            LOGGER.info("Playing emote '{}'", id);
        }
    }
}
