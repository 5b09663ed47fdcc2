// Stand-in for Minecraft/Forge.
package net.minecraft.entity.player;

public abstract class EntityPlayer
{
    public double field_70159_w;
    public double field_70179_y;
    public boolean field_70122_E;
}
