// Stand-in for Minecraft/Forge.
package net.minecraft.client.renderer.vertex;

public class VertexFormat
{}
