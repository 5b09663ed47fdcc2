// Stand-in for Minecraft/Forge.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

import org.lwjgl.opengl.GL11;

public class BufferBuilder
{
    private final List<double[]> vertices = new ArrayList<double[]>();
    private int mode;
    private double[] vertex;

    /**
     * Unlike the game, the vertex format is ignored; every vertex holds a position plus a colour.
     */
    public void func_181668_a(int glMode, VertexFormat format)
    {
        this.mode = glMode;
        this.vertices.clear();
    }

    public BufferBuilder func_181662_b(double x, double y, double z)
    {
        this.vertex = new double[] {x, y, z, 255, 255, 255, 255};

        return this;
    }

    public BufferBuilder func_181669_b(int r, int g, int b, int a)
    {
        this.vertex[3] = r;
        this.vertex[4] = g;
        this.vertex[5] = b;
        this.vertex[6] = a;

        return this;
    }

    public void func_181675_d()
    {
        this.vertices.add(this.vertex);
    }

    void draw()
    {
        GL11.glBegin(this.mode);

        for (double[] v : this.vertices)
        {
            GL11.glColor4ub((byte) v[3], (byte) v[4], (byte) v[5], (byte) v[6]);
            GL11.glVertex3d(v[0], v[1], v[2]);
        }

        GL11.glEnd();
        this.vertices.clear();
    }
}
