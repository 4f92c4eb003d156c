// Stand-in for Minecraft's CompoundTag: int, string and compound entries, written and read in the NBT binary layout.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {

    private static final int INT = 3;
    private static final int STRING = 8;
    private static final int COMPOUND = 10;

    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void m_128359_(String key, String value) {
        entries.put(key, value);
    }

    public void m_128365_(String key, Tag value) {
        entries.put(key, value);
    }

    public void m_128405_(String key, int value) {
        entries.put(key, value);
    }

    /**
     * Type 99 never matches here, unlike Minecraft, where it accepts any numeric tag.
     */
    public boolean m_128425_(String key, int type) {
        return entries.containsKey(key) && typeOf(entries.get(key)) == type;
    }

    public int m_128451_(String key) {
        return entries.get(key) instanceof Integer value ? value : 0;
    }

    public String m_128461_(String key) {
        return entries.get(key) instanceof String value ? value : "";
    }

    public CompoundTag m_128469_(String key) {
        return entries.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    /**
     * Anything that is not an int or string counts as a compound, so only these three kinds are
     * stored, unlike Minecraft's many tag types.
     */
    private static int typeOf(Object value) {
        return value instanceof Integer ? INT : value instanceof String ? STRING : COMPOUND;
    }

    public void write(DataOutput output) throws IOException {
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            Object value = entry.getValue();
            output.writeByte(typeOf(value));
            output.writeUTF(entry.getKey());
            if (value instanceof Integer number) {
                output.writeInt(number);
            } else if (value instanceof String text) {
                output.writeUTF(text);
            } else {
                ((CompoundTag) value).write(output);
            }
        }
        output.writeByte(0);
    }

    public static CompoundTag read(DataInput input) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int type = input.readByte(); type != 0; type = input.readByte()) {
            String key = input.readUTF();
            tag.entries.put(key, type == INT ? (Object) input.readInt() : type == STRING ? input.readUTF() : read(input));
        }
        return tag;
    }

}
