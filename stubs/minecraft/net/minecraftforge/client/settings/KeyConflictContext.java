// Stand-in for Minecraft/Forge: the contexts a key binding can be active in.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext
{
    IN_GAME
}
