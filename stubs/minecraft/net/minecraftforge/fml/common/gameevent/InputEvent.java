// Stand-in for Minecraft/Forge: posted for each key or mouse button event in the world.
package net.minecraftforge.fml.common.gameevent;

public class InputEvent
{
    public static class KeyInputEvent extends InputEvent
    {}

    public static class MouseInputEvent extends InputEvent
    {}
}
