// Stand-in for Minecraft/Forge: where a key binding is active.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext
{}
