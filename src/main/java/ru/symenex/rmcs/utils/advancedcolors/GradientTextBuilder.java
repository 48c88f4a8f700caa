package ru.symenex.rmcs.utils.advancedcolors;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

/**
 * Colours each character of a text in a 1.16 hex colour (§x§r§r§g§g§b§b) along a gradient that
 * runs through the given colours in order, the first on the first character and the last on the
 * last. {@code blur} softens the turns at the inner colour stops: each character takes the mean
 * colour of the gradient over a window of that half-width (as a fraction of the text) around its
 * place, narrowed at the ends so the first and last colours stay exact. Between the turns the
 * gradient is straight, so only characters within the blur of a stop change.
 */
public class GradientTextBuilder {

    private String text = "";
    private final List<AdvancedColor> colors = Lists.newArrayList();
    private double blur = 0;
    private String renderedText;

    public GradientTextBuilder text(String text) {
        this.text = text;
        return this;
    }

    public GradientTextBuilder addColor(String hex) {
        colors.add(new AdvancedColor(hex));
        return this;
    }

    public GradientTextBuilder addColors(AdvancedColor... colors) {
        this.colors.addAll(Arrays.asList(colors));
        return this;
    }

    public GradientTextBuilder blur(double blur) {
        this.blur = blur;
        return this;
    }

    public GradientTextBuilder build() {
        // With no colours the text is kept unchanged and uncoloured.
        if (colors.isEmpty()) {
            renderedText = text;
            return this;
        }
        StringBuilder str = new StringBuilder();
        int n = text.length();
        for (int i = 0; i < n; i++) {
            // t runs from 0 at the first character to 1 at the last. A single character sits at 0,
            // which also avoids dividing by n - 1 = 0.
            double t = n == 1 ? 0 : (double) i / (n - 1);
            // The window is no wider than the distance to the nearer end, so at t = 0 or t = 1 it
            // has no width and the exact end colour shows.
            double w = Math.min(blur, Math.min(t, 1 - t));
            // The §x and six §-digit pairs add 14 characters before each character of the text.
            str.append("§x").append(hex(channel(0, t, w))).append(hex(channel(1, t, w))).append(hex(channel(2, t, w)));
            str.append(text.charAt(i));
        }
        renderedText = str.toString();
        return this;
    }

    public String getRenderedText() {
        return renderedText;
    }

    private static String hex(double value) {
        // Rounded and clamped to 0-255, so 127.6 becomes 128, hex "80", which is written as
        // "§8§0".
        String h = String.format("%02x", Math.max(0, Math.min(255, (int) Math.round(value))));
        return "§" + h.charAt(0) + "§" + h.charAt(1);
    }

    /**
     * The mean of one channel over [t - w, t + w]; with no width, its value at t.
     */
    private double channel(int c, double t, double w) {
        // A blur of zero or less also takes this path.
        if (w <= 0) return value(c, t);
        // The gradient is straight between stops, so the mean is exact as a trapezoid sum over the
        // window cut at every stop inside it.
        List<Double> points = Lists.newArrayList(t - w);
        int segments = colors.size() - 1;
        for (int k = 1; k < segments; k++) {
            double stop = (double) k / segments;
            // A stop exactly on the window edge is already one of its end points, so the test is
            // strict.
            if (stop > t - w && stop < t + w) points.add(stop);
        }
        points.add(t + w);
        double sum = 0;
        for (int k = 1; k < points.size(); k++) {
            double a = points.get(k - 1), b = points.get(k);
            sum += (value(c, a) + value(c, b)) / 2 * (b - a);
        }
        // Dividing the area by the window width 2w turns it into the mean.
        return sum / (2 * w);
    }

    /**
     * One channel of the straight gradient at t, from 0 (first colour) to 1 (last colour).
     */
    private double value(int c, double t) {
        int segments = colors.size() - 1;
        if (segments == 0) return channelOf(colors.get(0), c);
        // t is clamped to [0, 1]. With two colours whose red is 0 and 255, t = 0.5 gives 127.5.
        double scaled = Math.max(0, Math.min(1, t)) * segments;
        // At t = 1 the value of scaled equals segments, so k is held at the last segment with
        // local = 1.
        int k = Math.min((int) Math.floor(scaled), segments - 1);
        double local = scaled - k;
        double from = channelOf(colors.get(k), c);
        double to = channelOf(colors.get(k + 1), c);
        return from + (to - from) * local;
    }

    private static int channelOf(AdvancedColor color, int c) {
        return c == 0 ? color.getRed() : c == 1 ? color.getGreen() : color.getBlue();
    }

}
