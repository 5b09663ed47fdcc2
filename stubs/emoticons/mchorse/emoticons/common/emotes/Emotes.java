// Replacement for the Emoticons mod.
package mchorse.emoticons.common.emotes;

import java.util.HashMap;
import java.util.Map;

public class Emotes
{
    private static final Map<String, Emote> EMOTES = new HashMap<String, Emote>();

    static
    {
        EMOTES.put("wave", new Emote("Wave", "Wave hello"));
        EMOTES.put("dab", new Emote("Dab", "Hide your face in your elbow"));
        EMOTES.put("facepalm", new Emote("Facepalm", ""));
        EMOTES.put("clap", new Emote("Clap", "Applaud the others"));
        EMOTES.put("salute", new Emote("Salute", "A formal greeting"));
        EMOTES.put("shrug", new Emote("Shrug", "Who knows?"));
        EMOTES.put("bow", new Emote("Bow", "Bow down politely"));
        EMOTES.put("point", new Emote("Point", "Point straight ahead"));
    }

    public static Emote getDefault(String id)
    {
        return EMOTES.get(id);
    }
}
