// Stand-in for Minecraft/Forge: the modifier keys a key binding can ask for.
package net.minecraftforge.client.settings;

public enum KeyModifier
{
    NONE
}
