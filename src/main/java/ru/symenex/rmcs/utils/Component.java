/*
 * Wraps a string, passed through Util.f, in a ChatComponentText.
 */
package ru.symenex.rmcs.utils;

import net.minecraft.server.v1_16_R3.ChatComponentText;

public class Component {

    public static ChatComponentText of(String s) {
        return new ChatComponentText(Util.f(s));
    }

}
