// Stand-in for Minecraft/Forge.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext
{
    IN_GAME
}
