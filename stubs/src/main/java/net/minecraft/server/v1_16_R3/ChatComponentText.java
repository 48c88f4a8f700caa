// Stand-in for NMS v1_16_R3 (the server internals of Spigot 1.16.5; no real server can be had here): only what RMCS and the host need.
package net.minecraft.server.v1_16_R3;

/** A chat component holding plain text (which may carry § codes). */
public class ChatComponentText {
    private final String text;

    public ChatComponentText(String text) { this.text = text; }

    public String getText() { return text; }

    @Override
    public String toString() { return "TextComponent{text='" + text + "'}"; }
}
