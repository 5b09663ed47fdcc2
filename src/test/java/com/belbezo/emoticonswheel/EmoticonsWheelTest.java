/*
 * Runs the wheel mod end to end inside the stub host. startHost writes a config with four emote
 * ids and the wheel setting, then starts Main with the Emoticons stub loaded before
 * EmoticonsWheel. Each test feeds real OS input through java.awt.Robot, and every input helper
 * waits in await until LWJGL reports the event before calling Main.runTick, so bindings, the open
 * screen and the tick handlers see it as the host loop would. Results are read from the shared
 * Minecraft singleton's screen and player fields and from EmoteAPI.PLAYING. reset, run after each
 * test, closes the screen and restores the player fields, the setting and that map.
 */
package com.belbezo.emoticonswheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belbezo.emoticonswheel.client.EmoticonsBridge;
import com.belbezo.emoticonswheel.client.GuiEmoteWheel;
import com.belbezo.emoticonswheel.client.WheelKeyHandler;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import mchorse.emoticons.common.EmoteAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class EmoticonsWheelTest
{
    /**
     * The host's singleton; its field_71439_g stays null until Main.start in startHost fills it.
     */
    private static final Minecraft MC = Minecraft.func_71410_x();
    private static Robot robot;

    @BeforeClass
    public static void startHost() throws Exception
    {
        File config = new File(Files.createTempDirectory("game").toFile(), "config");
        new File(config, "emoticons").mkdirs();
        // Four ids leave emote indexes 4 and 5 without one, and "mystery" is not in the stub's
        // Emotes table, so setEmoteClient records nothing for it.
        Files.write(new File(config, "emoticons/keys.txt").toPath(), Arrays.asList("wave", "mystery", "facepalm", "clap"));
        // false keeps the six numpad bindings usable here; the settings test checks that a missing
        // file gives true instead.
        Files.write(new File(config, "emoticonswheel.cfg").toPath(), Arrays.asList("general {", "B:disableOriginalKeys=false", "}"));
        // The game dir is the parent of config, and mods load in this order, so ClientProxy's six
        // bindings come before the wheel's and WHEEL ends up seventh.
        Main.start(config.getParentFile(), "mchorse.emoticons.ClientProxy", EmoticonsWheel.class.getName());
        robot = new Robot();
        // 427, 240 is the centre of the 854 by 480 window, which the tests treat as hitting no
        // slot.
        moveTo(427, 240);
        // The Emoticons keys are on the numpad, which gives digits only with Num Lock on.
        type(KeyEvent.VK_NUM_LOCK);
    }

    @After
    public void reset()
    {
        // Closing the screen first lets the next test's open() start from the world with no
        // screen.
        MC.func_147108_a(null);
        // Zeroes the two fields and sets field_70122_E true as Main.start does, undoing
        // movingOrAirbornePlayersGetNoEmote.
        MC.field_71439_g.field_70159_w = MC.field_71439_g.field_70179_y = 0;
        MC.field_71439_g.field_70122_E = true;
        // Both the settings test and the key-removal test leave this true.
        EmoticonsWheel.disableOriginalKeys = false;
        EmoteAPI.PLAYING.clear();
    }

    @Test
    public void settingsAreWrittenWhenMissingAndReadWhenPresent() throws Exception
    {
        // false comes from the cfg written in startHost.
        assertFalse(EmoticonsWheel.disableOriginalKeys);
        File dir = Files.createTempDirectory("config").toFile();
        // An empty dir has no emoticonswheel.cfg, so preInit writes one with the default true and
        // reads that back.
        new EmoticonsWheel().preInit(new FMLPreInitializationEvent(dir));
        String saved = new String(Files.readAllBytes(new File(dir, "emoticonswheel.cfg").toPath()), "UTF-8");
        assertTrue(EmoticonsWheel.disableOriginalKeys);
        // The pattern pins the layout: a general block, a comment starting "# Disable", then the
        // value, each indented by four spaces.
        assertTrue(saved, saved.matches("(?s).*general \\{\n    # Disable .*keybinds.*\n    B:disableOriginalKeys=true\n}.*"));
    }

    @Test
    public void originalKeysAreRemovedOnTheFirstEndTickOnlyWhenSet() throws Exception
    {
        GameSettings settings = MC.field_71474_y;
        // Kept before the removal so the loop below can still reach the six bindings that get
        // dropped from the array.
        KeyBinding[] all = settings.field_74324_K;
        type(KeyEvent.VK_NUMPAD1);
        // Six numpad bindings from ClientProxy plus WHEEL.
        assertEquals(7, settings.field_74324_K.length);
        assertEquals("wave", playing());
        EmoteAPI.PLAYING.clear();

        EmoticonsWheel.disableOriginalKeys = true;
        // A fresh handler whose ticks are called by hand: a START tick leaves the array alone, and
        // only the END tick strips it.
        WheelKeyHandler handler = new WheelKeyHandler();
        handler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(7, settings.field_74324_K.length);
        handler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals(Arrays.asList(WheelKeyHandler.WHEEL), Arrays.asList(settings.field_74324_K));
        type(KeyEvent.VK_NUMPAD1);
        assertNull(playing());

        // Indexes 0 to 5 are ClientProxy's bindings; each is set to code 0, which
        // KeyBinding.onTick ignores, so the numpad no longer reaches them.
        for (int i = 0; i < 6; i++)
        {
            assertEquals(0, all[i].func_151463_i());
        }
    }

    @Test
    public void wheelKeyOpensTheWheelOnlyInTheWorldWithNoScreen() throws Exception
    {
        // A screen opened earlier in the same tick keeps the press from opening the wheel.
        MC.func_147108_a(new GuiScreen());
        // Posts a wheel press straight to the bus while a plain GuiScreen is open, which runTick
        // itself only does with no screen.
        KeyBinding.onTick(Keyboard.KEY_B);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        assertEquals(GuiScreen.class, MC.field_71462_r.getClass());
        MC.func_147108_a(null);
        EntityPlayerSP player = MC.field_71439_g;
        // With no player the press must not open the wheel either; the player goes back before the
        // assert, so a failure does not leave it null.
        MC.field_71439_g = null;
        type(KeyEvent.VK_B);
        MC.field_71439_g = player;
        assertNull(MC.field_71462_r);

        // Rebound to the middle button, held to open and released over a slot.
        rebindWheel(WheelKeyHandler.WHEEL, 2 - 100);
        mouse(2, true);
        Main.runTick();
        assertTrue(MC.field_71462_r instanceof GuiEmoteWheel);
        // 140 pixels above the centre; drawFrame lets the wheel see the hovered slot before the
        // release.
        moveTo(427, 100);
        Main.drawFrame();
        mouse(2, false);
        Main.runTick();
        // Rebinding to B before the assert keeps the other tests' open() working even when this
        // check fails.
        rebindWheel(WheelKeyHandler.WHEEL, Keyboard.KEY_B);
        assertEquals("wave", playing());
    }

    @Test
    public void withoutTheEmoticonsModTheActionBarSaysSo() throws Exception
    {
        // The folder or jar holding the mod's classes, from which the loader below defines fresh
        // copies.
        URL classes = EmoticonsWheel.class.getProtectionDomain().getCodeSource().getLocation();
        // Child-first for com.belbezo classes and refusing mchorse ones, this gives a
        // WheelKeyHandler that cannot reach the Emoticons classes, while Minecraft and Forge
        // classes come from the parent and stay shared with the host.
        Class<?> handler = new URLClassLoader(new URL[] {classes}, this.getClass().getClassLoader())
        {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
            {
                if (name.startsWith("mchorse."))
                {
                    throw new ClassNotFoundException(name);
                }

                return name.startsWith("com.belbezo.") ? this.findClass(name) : super.loadClass(name, resolve);
            }
        }.loadClass(WheelKeyHandler.class.getName());
        // The copy's own WHEEL, a second binding alongside the host's.
        KeyBinding wheel = (KeyBinding) handler.getField("WHEEL").get(null);
        type(KeyEvent.VK_B);
        // Invoked by hand, since this instance is never registered on the bus.
        handler.getMethod("onKeyInput", InputEvent.KeyInputEvent.class).invoke(handler.newInstance(), new InputEvent.KeyInputEvent());
        // Code 0 is ignored by KeyBinding.onTick, and the rebuilt lookup gives B back to the
        // host's WHEEL.
        rebindWheel(wheel, 0);
        assertNull(MC.field_71462_r);
        assertTrue(MC.field_71439_g.actionBar.startsWith("The Emoticons mod could not be hooked"));
    }

    @Test
    public void wheelLightsTheHoveredSlotAndNeverPauses() throws Exception
    {
        open();
        // 139 right of and 80 above the centre; 288, 320 is the mirror point below left, so one is
        // hovered and the other is not.
        moveTo(566, 160);
        Main.drawFrame();
        // GuiScreen returns true here, so the wheel must override it.
        assertFalse(MC.field_71462_r.func_73868_f());
        // The clear colour is full blue, so a reading under 100 means something darker was drawn
        // over the sky there.
        assertTrue(blue(566, 160) > 200 && blue(288, 320) < 100);
    }

    @Test
    public void numberKeysAndLeftClicksPlayTheirSlotAndClose() throws Exception
    {
        open();
        // Key 3 picks the third id, facepalm.
        type(KeyEvent.VK_3);
        assertNull(MC.field_71462_r);
        assertEquals("facepalm", playing());
        open();
        // The centre hits no slot, so the wheel stays open and the next click needs no new open().
        clickAt(427, 240);
        assertNotNull(MC.field_71462_r);
        clickAt(427, 100);
        assertEquals("wave", playing());
        open();
        // 140 below the centre, the slot holding the fourth id, clap.
        clickAt(427, 380);
        assertEquals("clap", playing());
    }

    @Test
    public void rightClickWheelKeyEscapeAndEmptySlotsCloseWithoutPlaying() throws Exception
    {
        open();
        // LWJGL button 1 is right.
        click(1);
        assertNull(MC.field_71462_r);

        // 5 selects emote index 4, which has no id, since keys.txt has four lines.
        for (int key : new int[] {KeyEvent.VK_B, KeyEvent.VK_ESCAPE, KeyEvent.VK_5})
        {
            open();
            type(key);
            assertNull(MC.field_71462_r);
        }

        assertNull(playing());
    }

    @Test
    public void movingOrAirbornePlayersGetNoEmote() throws Exception
    {
        // Each row gives the two fields; with field_70122_E true for the first two, the cases are
        // two movements on the ground, then standing still with field_70122_E false.
        double[][] motions = {{0.05, 0}, {0.04, -0.04}, {0, 0}};

        for (int i = 0; i < motions.length; i++)
        {
            MC.field_71439_g.field_70159_w = motions[i][0];
            MC.field_71439_g.field_70179_y = motions[i][1];
            MC.field_71439_g.field_70122_E = i < 2;
            open();
            // Without the checks, 1 would play wave.
            type(KeyEvent.VK_1);
        }

        assertNull(playing());
    }

    @Test
    public void releasingTheHeldWheelKeyPlaysTheSlotUnderTheLastFrame() throws Exception
    {
        // 104 right of and 60 below the centre lands on facepalm; the release plays it and closes
        // the wheel.
        holdAndRelease(531, 300);
        assertEquals("facepalm", playing());
        assertNull(MC.field_71462_r);
        EmoteAPI.PLAYING.clear();
        // Released at the centre, with no slot hovered, so nothing plays and the wheel stays open
        // for clicks.
        holdAndRelease(427, 240);
        assertNull(playing());
        assertNotNull(MC.field_71462_r);
    }

    @Test
    public void bridgeFallsBackForMissingKeysAndUnknownEmotes()
    {
        // Index 4 is past the four lines of keys.txt.
        assertEquals("", EmoticonsBridge.getEmoteKey(4));
        // The stub Emotes has no "mystery", so the title falls back to the id and the description
        // to an empty string.
        assertEquals("mystery", EmoticonsBridge.getTitle("mystery"));
        assertEquals("", EmoticonsBridge.getDescription("mystery"));
    }

    private static String playing()
    {
        // null until something plays, since reset clears the map.
        return EmoteAPI.PLAYING.get(MC.field_71439_g);
    }

    private static void rebindWheel(KeyBinding wheel, int keyCode)
    {
        // onTick finds bindings through a code map built at registration, so changing a code needs
        // the map rebuilt.
        wheel.setKeyModifierAndCode(KeyModifier.NONE, keyCode);
        KeyBinding.func_74508_b();
    }

    private static void open() throws Exception
    {
        type(KeyEvent.VK_B);
        assertTrue(MC.field_71462_r instanceof GuiEmoteWheel);
    }

    private static void holdAndRelease(int x, int y) throws Exception
    {
        // Held, not typed: the first tick sees only the press and opens the wheel, and the frame
        // drawn before the release records the slot under the cursor.
        robot.keyPress(KeyEvent.VK_B);
        await(() -> Keyboard.isKeyDown(Keyboard.KEY_B));
        Main.runTick();
        moveTo(x, y);
        Main.drawFrame();
        robot.keyRelease(KeyEvent.VK_B);
        await(() -> !Keyboard.isKeyDown(Keyboard.KEY_B));
        Main.runTick();
    }

    private static void type(int key) throws Exception
    {
        // A press and a release are two LWJGL events, so the count must grow by two before the
        // tick runs.
        int events = Keyboard.getNumKeyboardEvents();
        robot.keyPress(key);
        robot.keyRelease(key);
        await(() -> Keyboard.getNumKeyboardEvents() >= events + 2);
        Main.runTick();
    }

    private static void clickAt(int x, int y) throws Exception
    {
        moveTo(x, y);
        click(0);
    }

    private static void click(int button) throws Exception
    {
        mouse(button, true);
        mouse(button, false);
        // One tick handles both the press and the release queued by mouse().
        Main.runTick();
    }

    // LWJGL's buttons 0, 1 and 2 are left, right and middle.
    private static void mouse(int button, boolean down) throws Exception
    {
        // AWT numbers buttons 1 left, 2 middle and 3 right, so LWJGL 1 (right) maps to AWT 3 and
        // LWJGL 2 (middle) to AWT 2.
        int mask = java.awt.event.InputEvent.getMaskForButton(new int[] {1, 3, 2}[button]);

        if (down)
        {
            robot.mousePress(mask);
        }
        else
        {
            robot.mouseRelease(mask);
        }

        await(() -> Mouse.isButtonDown(button) == down);
    }

    private static void moveTo(int x, int y) throws Exception
    {
        // Robot uses screen coordinates, so the window's position is added; LWJGL counts y up from
        // the bottom, so y = 100 reads back as 479 - 100 = 379.
        robot.mouseMove(Display.getX() + x, Display.getY() + y);
        await(() -> Mouse.getX() == x && Mouse.getY() == 479 - y);
    }

    // Lets LWJGL read the X events until it reports what was sent.
    private static void await(BooleanSupplier seen) throws Exception
    {
        // At most 1000 rounds of 5 ms, about five seconds; pumping messages and polling is what
        // moves new X events into Keyboard and Mouse.
        for (int i = 0; i < 1000 && !seen.getAsBoolean(); i++)
        {
            Thread.sleep(5);
            Display.processMessages();
            Keyboard.poll();
            Mouse.poll();
        }

        assertTrue("LWJGL did not see the input", seen.getAsBoolean());
    }

    private static int blue(int x, int y)
    {
        // Reads the screen, not the GL buffer, so it sees the frame drawFrame last showed.
        return robot.getPixelColor(Display.getX() + x, Display.getY() + y).getBlue();
    }
}
