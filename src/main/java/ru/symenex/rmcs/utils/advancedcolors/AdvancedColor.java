package ru.symenex.rmcs.utils.advancedcolors;

/**
 * An RGB colour given as hex, "#rrggbb" or "rrggbb".
 */
public class AdvancedColor {

    private final int red;
    private final int green;
    private final int blue;

    public AdvancedColor(String hex) {
        // Parsed in base 16, so "ff8800" gives red 255, green 136 and blue 0. A string that isn't
        // hex throws NumberFormatException.
        int rgb = Integer.parseInt(hex.startsWith("#") ? hex.substring(1) : hex, 16);
        this.red = (rgb >> 16) & 0xFF;
        this.green = (rgb >> 8) & 0xFF;
        this.blue = rgb & 0xFF;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

}
