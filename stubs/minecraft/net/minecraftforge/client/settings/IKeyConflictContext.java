// Stand-in for Minecraft/Forge.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext
{}
