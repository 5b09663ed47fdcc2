// Stand-in for Minecraft/Forge: the translations of the loaded lang files.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n
{
    private static final Map<String, String> TRANSLATIONS = new HashMap<String, String>();

    public static String func_135052_a(String key, Object... args)
    {
        String format = TRANSLATIONS.get(key);

        return format == null ? key : String.format(format, args);
    }

    // For the host: a lang file's key=value lines.
    public static void load(InputStream in) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));

        for (String line; (line = reader.readLine()) != null; )
        {
            int split = line.indexOf('=');

            if (split > 0 && !line.startsWith("#"))
            {
                TRANSLATIONS.put(line.substring(0, split), line.substring(split + 1));
            }
        }

        reader.close();
    }
}
