// Stand-in for Minecraft/Forge: the second loading step.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent
{}
