// Stand-in for Minecraft's IdMap (as the IdMapper behind GameData's block-state map): only what the mod and the stand-in game use.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class IdMap<T> {

    private final List<T> entries = new ArrayList<>();

    public void add(T entry) {
        entries.add(entry);
    }

    public int m_7447_(T entry) {
        return entries.indexOf(entry);
    }

    public T byId(int id) {
        return id >= 0 && id < entries.size() ? entries.get(id) : null;
    }

}
