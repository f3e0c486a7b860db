// Stand-in for Minecraft: NBT list.
package net.minecraft.nbt;
import java.util.*;
import java.util.stream.Collectors;
/**
 * Holds mixed element types; Minecraft's list tag holds only one.
 */
public class ListTag extends ArrayList<Object> implements Tag {
	public static ListTag of(Object... v) { return Arrays.stream(v).collect(Collectors.toCollection(ListTag::new)); }
	public double getDouble(int i) { return i < size() && get(i) instanceof Number n ? n.doubleValue() : 0; }
	public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
	public String toString() { return stream().map(CompoundTag::snbt).collect(Collectors.joining(",", "[", "]")); }
}
