// Stand-in for ProtocolLib (it needs a running Spigot server, which cannot be had here): only the members RMCS calls.
package com.comphenix.protocol.wrappers;

import org.json.simple.JSONObject;

/** A chat component as the JSON the client receives. */
public final class WrappedChatComponent {
    private final String json;

    private WrappedChatComponent(String json) { this.json = json; }

    /** A component of plain text, § codes kept as they are. */
    @SuppressWarnings("unchecked")
    public static WrappedChatComponent fromText(String text) {
        JSONObject o = new JSONObject();
        o.put("text", text == null ? "" : text);
        return new WrappedChatComponent(o.toJSONString());
    }

    public String getJson() { return json; }

    @Override
    public String toString() { return "WrappedChatComponent[json=" + json + "]"; }
}
