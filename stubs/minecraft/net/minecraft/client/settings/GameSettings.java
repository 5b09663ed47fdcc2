// Stand-in for Minecraft/Forge: the game's settings, here only its key bindings.
package net.minecraft.client.settings;

public class GameSettings
{
    public KeyBinding[] field_74324_K = new KeyBinding[0];
}
