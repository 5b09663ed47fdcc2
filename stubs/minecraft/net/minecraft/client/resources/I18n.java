// Stand-in for Minecraft/Forge.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18n
{
    private static final Properties TRANSLATIONS = new Properties();

    public static String func_135052_a(String key, Object... args)
    {
        String format = TRANSLATIONS.getProperty(key);

        // A bad format throws here, where the game returns "Format error: " instead.
        return format == null ? key : String.format(format, args);
    }

    // For the host: a lang file's key=value lines.
    public static void load(InputStream in) throws IOException
    {
        TRANSLATIONS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        in.close();
    }
}
