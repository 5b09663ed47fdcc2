// Replacement for the Emoticons mod: the emotes bound to the six emote keys.
package mchorse.emoticons.client;

import java.util.ArrayList;
import java.util.List;

public class EmoteKeys
{
    public List<String> emotes = new ArrayList<String>();
}
