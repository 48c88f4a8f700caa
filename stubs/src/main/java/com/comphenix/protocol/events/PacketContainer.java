// Stand-in for ProtocolLib (it needs a running Spigot server, which cannot be had here): only the members RMCS calls.
package com.comphenix.protocol.events;

import java.util.HashMap;
import java.util.Map;

/** A packet on its way to a client: its type and named fields (the PacketWrapper stand-ins fill them). */
public class PacketContainer {
    private final String type;
    private final Map<String, Object> fields = new HashMap<>();

    public PacketContainer(String type) { this.type = type; }

    public String getType() { return type; }

    /**
     * Fields by name here; ProtocolLib indexes by type.
     */
    public PacketContainer write(String field, Object value) {
        fields.put(field, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T read(String field) { return (T) fields.get(field); }

    @Override
    public String toString() { return "PacketContainer{" + type + " " + fields + "}"; }
}
