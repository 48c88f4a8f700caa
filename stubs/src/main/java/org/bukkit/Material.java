// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit;

/** Some of the game's blocks and items: whether each is a block, and its stack size. */
public enum Material {
    AIR(true, 64), BEDROCK(true, 64), STONE(true, 64), DIRT(true, 64), GRASS_BLOCK(true, 64), COBBLESTONE(true, 64),
    OAK_PLANKS(true, 64), GLASS(true, 64), CHEST(true, 64), TNT(true, 64), BARRIER(true, 64),
    WHITE_STAINED_GLASS_PANE(true, 64), DIAMOND_BLOCK(true, 64), GOLD_BLOCK(true, 64),
    DIAMOND_SWORD(false, 1), IRON_SWORD(false, 1), BOW(false, 1), COMPASS(false, 64), CLOCK(false, 64),
    BOOK(false, 64), PAPER(false, 64), NAME_TAG(false, 64), NETHER_STAR(false, 64), DIAMOND(false, 64),
    EMERALD(false, 64), GOLD_INGOT(false, 64), GOLD_NUGGET(false, 64), REDSTONE(false, 64), ARROW(false, 64),
    FEATHER(false, 64), APPLE(false, 64), BREAD(false, 64), ENDER_PEARL(false, 16), ENDER_EYE(false, 64),
    PLAYER_HEAD(true, 64), FIREWORK_ROCKET(false, 64), BLAZE_POWDER(false, 64);

    private final boolean block;
    private final int maxStackSize;

    Material(boolean block, int maxStackSize) { this.block = block; this.maxStackSize = maxStackSize; }

    public boolean isBlock() { return block; }
    public int getMaxStackSize() { return maxStackSize; }
}
