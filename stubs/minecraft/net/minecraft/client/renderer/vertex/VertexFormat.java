// Stand-in for Minecraft/Forge: a vertex layout; the stand-in always draws position and colour.
package net.minecraft.client.renderer.vertex;

public class VertexFormat
{}
