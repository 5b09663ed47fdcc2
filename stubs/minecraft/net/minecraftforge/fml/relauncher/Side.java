// Stand-in for Minecraft/Forge: the physical side.
package net.minecraftforge.fml.relauncher;

public enum Side
{
    CLIENT, SERVER
}
