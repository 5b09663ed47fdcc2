// Stand-in for Minecraft/Forge.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
    public static final VertexFormat field_181706_f = new VertexFormat();
}
