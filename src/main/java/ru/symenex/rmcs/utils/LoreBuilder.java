/*
 * Accumulates lore lines unformatted and runs them all through Util.f when build is called.
 */
package ru.symenex.rmcs.utils;

import com.google.common.collect.Lists;

import java.util.List;

public class LoreBuilder {

    private List<String> lore = Lists.newArrayList();

    public LoreBuilder addLine(String line) {
        lore.add(line);
        return this;
    }

    public LoreBuilder addEmpty() {
        lore.add("");
        return this;
    }

    public LoreBuilder addLineIf(boolean b, String s, Object...args) {
        // This line is formatted with args now and goes through Util.f again in build.
        if(b) lore.add(Util.f(s, args));
        return this;
    }

    public LoreBuilder addLines(List<String> lore) {
        this.lore.addAll(lore);
        return this;
    }

    public LoreBuilder addLinesIf(boolean b, List<String> lines) {
        if(b) lore.addAll(lines);
        return this;
    }

    public List<String> build() {
        return Util.f(lore);
    }

    /**
     * Runs the already-built list through Util.f a second time, applying args to every line.
     */
    public List<String> build(Object... args) {
        return Util.f(build(), args);
    }

}
