// Stand-in for Minecraft/Forge.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;

public class EntityPlayerSP extends EntityPlayer
{
    public String actionBar;

    public void func_146105_b(ITextComponent message, boolean actionBar)
    {
        // Unlike the game, chat messages go nowhere.
        if (actionBar)
        {
            this.actionBar = message.getText();
            System.out.println("[Action bar] " + this.actionBar);
        }
    }
}
