// Replacement for the Emoticons mod.
package mchorse.emoticons.client;

import java.util.ArrayList;
import java.util.List;

public class EmoteKeys
{
    public List<String> emotes = new ArrayList<String>();
}
