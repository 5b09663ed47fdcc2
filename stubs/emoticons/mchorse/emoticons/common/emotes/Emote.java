// Replacement for the Emoticons mod.
package mchorse.emoticons.common.emotes;

public class Emote
{
    private final String title;
    private final String description;

    public Emote(String title, String description)
    {
        this.title = title;
        this.description = description;
    }

    public String getTitle()
    {
        return this.title;
    }

    public String getDescription()
    {
        return this.description;
    }
}
