// Stand-in for Minecraft/Forge.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyBinding
{
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
    private static final Map<Integer, KeyBinding> BY_CODE = new HashMap<Integer, KeyBinding>();

    private final String description;
    private int keyCode;
    private int pressTime;

    public KeyBinding(String description, IKeyConflictContext context, int keyCode, String category)
    {
        this.description = description;
        this.keyCode = keyCode;
        ALL.add(this);
        // Unlike Forge, the context is ignored and the last binding on a code wins.
        BY_CODE.put(keyCode, this);
    }

    public boolean func_151468_f()
    {
        if (this.pressTime == 0)
        {
            return false;
        }

        this.pressTime--;

        return true;
    }

    public int func_151463_i()
    {
        return this.keyCode;
    }

    public String func_151464_g()
    {
        return this.description;
    }

    /**
     * The modifier is ignored here, unlike Forge, which stores it.
     */
    public void setKeyModifierAndCode(KeyModifier modifier, int keyCode)
    {
        this.keyCode = keyCode;
    }

    public static void func_74508_b()
    {
        BY_CODE.clear();

        for (KeyBinding binding : ALL)
        {
            BY_CODE.put(binding.keyCode, binding);
        }
    }

    // For the host: codes of mouse buttons are button - 100.
    public static void onTick(int keyCode)
    {
        KeyBinding binding = keyCode == 0 ? null : BY_CODE.get(keyCode);

        if (binding != null)
        {
            binding.pressTime++;
        }
    }
}
