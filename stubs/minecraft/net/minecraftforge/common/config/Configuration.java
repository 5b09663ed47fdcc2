// Stand-in for Minecraft/Forge.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration
{
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    // Category -> "B:name" -> {value, comment}.
    private final Map<String, Map<String, String[]>> categories = new LinkedHashMap<String, Map<String, String[]>>();
    private boolean changed;

    public Configuration(File file)
    {
        this.file = file;

        try
        {
            String category = null;

            for (String line : file.exists() ? Files.readAllLines(file.toPath()) : Collections.<String>emptyList())
            {
                line = line.trim();
                int split = line.indexOf('=');

                // A closing brace has no '=', so it needs no case of its own.
                if (line.endsWith("{"))
                {
                    // Nested categories are flattened here, unlike Forge.
                    category = line.substring(0, line.length() - 1).trim();
                }
                else if (category != null && split > 0 && !line.startsWith("#"))
                {
                    this.category(category).put(line.substring(0, split), new String[] {line.substring(split + 1), null});
                }
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("Could not read " + file, e);
        }
    }

    private Map<String, String[]> category(String name)
    {
        return this.categories.computeIfAbsent(name, key -> new LinkedHashMap<String, String[]>());
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
    {
        Map<String, String[]> entries = this.category(category);
        String[] entry = entries.get("B:" + name);

        if (entry == null)
        {
            entry = new String[] {String.valueOf(defaultValue), null};
            entries.put("B:" + name, entry);
            this.changed = true;
        }

        // Forge also adds the default value to this comment; this stub keeps the comment as given.
        entry[1] = comment;

        // Any stored text but "true" gives false here, whereas Forge returns the default for a
        // value that is not a boolean.
        return Boolean.parseBoolean(entry[0]);
    }

    public boolean hasChanged()
    {
        return this.changed;
    }

    public void save()
    {
        try (PrintWriter out = new PrintWriter(this.file, "UTF-8"))
        {
            out.println("# Configuration file");
            out.println();

            for (Map.Entry<String, Map<String, String[]>> category : this.categories.entrySet())
            {
                out.println(category.getKey() + " {");

                for (Map.Entry<String, String[]> entry : category.getValue().entrySet())
                {
                    if (entry.getValue()[1] != null)
                    {
                        out.println("    # " + entry.getValue()[1]);
                    }

                    out.println("    " + entry.getKey() + "=" + entry.getValue()[0]);
                }

                out.println("}");
            }

            this.changed = false;
        }
        catch (IOException e)
        {
            throw new RuntimeException("Could not write " + this.file, e);
        }
    }
}
