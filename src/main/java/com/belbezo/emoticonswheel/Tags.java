/*
 * Constant mod id, display name and version, read by the @Mod annotation on EmoticonsWheel.
 */
package com.belbezo.emoticonswheel;

public class Tags
{
    public static final String MOD_ID = "emoticonswheel";
    public static final String MOD_NAME = "Emoticons Wheel";
    public static final String VERSION = "1.0.0";

    private Tags()
    {}
}
