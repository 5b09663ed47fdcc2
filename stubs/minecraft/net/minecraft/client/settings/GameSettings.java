// Stand-in for Minecraft/Forge.
package net.minecraft.client.settings;

public class GameSettings
{
    /**
     * Empty here; Minecraft starts with its own bindings.
     */
    public KeyBinding[] field_74324_K = new KeyBinding[0];
}
