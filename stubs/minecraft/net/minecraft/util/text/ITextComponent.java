// Stand-in for Minecraft/Forge: a chat or action bar text.
package net.minecraft.util.text;

public interface ITextComponent
{
    String getText();
}
