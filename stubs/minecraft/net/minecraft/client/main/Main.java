// Stand-in for Minecraft/Forge: the host's start.
package net.minecraft.client.main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Main
{
    // Arguments: the game dir, then the mod classes in loading order.
    public static void main(String[] args) throws Exception
    {
        start(new File(args[0]), Arrays.copyOfRange(args, 1, args.length));

        while (!Display.isCloseRequested())
        {
            runTick();
            drawFrame();
            Display.sync(20);
        }

        Display.destroy();
    }

    public static void start(File gameDir, String... modClasses) throws Exception
    {
        Display.setDisplayMode(new DisplayMode(854, 480));
        Display.setTitle("Minecraft 1.12.2");
        Display.create();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glOrtho(0, 854, 480, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glClearColor(0.47F, 0.65F, 1.0F, 1.0F);

        List<Object> mods = new ArrayList<Object>();

        for (String name : modClasses)
        {
            Class<?> type = Class.forName(name);
            InputStream lang = type.getResourceAsStream("/assets/" + type.getAnnotation(Mod.class).modid() + "/lang/en_us.lang");
            mods.add(type.newInstance());

            if (lang != null)
            {
                I18n.load(lang);
            }
        }

        File configDir = new File(gameDir, "config");
        configDir.mkdirs();
        loadingStep(mods, new FMLPreInitializationEvent(configDir));
        loadingStep(mods, new FMLInitializationEvent());

        EntityPlayerSP player = new EntityPlayerSP();
        player.field_70122_E = true;
        Minecraft.func_71410_x().field_71439_g = player;
    }

    private static void loadingStep(List<Object> mods, Object event) throws Exception
    {
        for (Object mod : mods)
        {
            for (Method method : mod.getClass().getMethods())
            {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                {
                    method.invoke(mod, event);
                }
            }
        }
    }

    /**
     * Unlike the game, both ClientTickEvent phases are posted back to back after the input,
     * whereas the game posts START before handling input and END after it.
     */
    public static void runTick() throws IOException
    {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;

        if (screen != null)
        {
            screen.handleInput();
            screen.func_73876_c();
        }
        else
        {
            while (Mouse.next())
            {
                if (Mouse.getEventButton() >= 0)
                {
                    input(Mouse.getEventButton() - 100, Mouse.getEventButtonState(), new InputEvent.MouseInputEvent());
                }
            }

            while (Keyboard.next())
            {
                // Unlike the game, only presses are counted; no binding's held state is set.
                input(Keyboard.getEventKey(), Keyboard.getEventKeyState(), new InputEvent.KeyInputEvent());
            }
        }

        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static void input(int keyCode, boolean pressed, InputEvent event)
    {
        if (pressed)
        {
            KeyBinding.onTick(keyCode);
        }

        MinecraftForge.EVENT_BUS.post(event);
    }

    public static void drawFrame()
    {
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;

        if (screen != null)
        {
            // Unlike the game, the mouse position is in unscaled pixels and partialTicks is always
            // 0.
            screen.func_73863_a(Mouse.getX(), screen.field_146295_m - Mouse.getY() - 1, 0);
        }

        Display.update();
    }
}
