// Stand-in for Minecraft/Forge.
package net.minecraftforge.fml.common.gameevent;

public class InputEvent
{
    public static class KeyInputEvent extends InputEvent
    {}

    public static class MouseInputEvent extends InputEvent
    {}
}
