// Stand-in for Minecraft: NBT compound.
package net.minecraft.nbt;
import java.util.*;
import java.util.stream.*;
public class CompoundTag implements Tag {
	private final Map<String, Object> tags = new TreeMap<>();
	public void put(String k, Tag v) { tags.put(k, v); }
	public void putInt(String k, int v) { tags.put(k, v); }
	public void putFloat(String k, float v) { tags.put(k, v); }
	public void putDouble(String k, double v) { tags.put(k, v); }
	public void putBoolean(String k, boolean v) { tags.put(k, (byte) (v ? 1 : 0)); }
	public void putString(String k, String v) { tags.put(k, v); }
	public void putUUID(String k, UUID u) { long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits(); tags.put(k, new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}); }
	Number num(String k) { return tags.get(k) instanceof Number n ? n : 0; }
	public int getInt(String k) { return num(k).intValue(); }
	public float getFloat(String k) { return num(k).floatValue(); }
	public double getDouble(String k) { return num(k).doubleValue(); }
	public boolean getBoolean(String k) { return num(k).byteValue() != 0; }
	public String getString(String k) { return tags.get(k) instanceof String s ? s : ""; }
	public CompoundTag getCompound(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
	/**
	 * The type argument is ignored; Minecraft returns an empty list when the stored list holds
	 * another element type.
	 */
	public ListTag getList(String k, int type) { return tags.get(k) instanceof ListTag l ? l : new ListTag(); }
	public boolean hasUUID(String k) { return tags.get(k) instanceof int[] a && a.length == 4; }
	public UUID getUUID(String k) { int[] a = (int[]) tags.get(k); return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL); }
	public boolean contains(String k) { return tags.containsKey(k); }
	// Type ids: 1 byte, 3 int, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array, 99 any number.
	public boolean contains(String k, int type) {
		Object o = tags.get(k);
		int t = o instanceof Byte ? 1 : o instanceof Integer ? 3 : o instanceof Float ? 5 : o instanceof Double ? 6 : o instanceof String ? 8 : o instanceof ListTag ? 9 : o instanceof CompoundTag ? 10 : o instanceof int[] ? 11 : 0;
		return t == type || type == 99 && t > 0 && t < 7;
	}
	public String toString() { return tags.entrySet().stream().map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : quote(e.getKey())) + ":" + snbt(e.getValue())).collect(Collectors.joining(",", "{", "}")); }
	static String snbt(Object o) {
		return o instanceof Byte ? o + "b" : o instanceof Float ? o + "f" : o instanceof Double ? o + "d" : o instanceof String s ? quote(s) : o instanceof int[] a ? Arrays.stream(a).mapToObj(String::valueOf).collect(Collectors.joining(",", "[I;", "]")) : String.valueOf(o);
	}
	static String quote(String s) { String q = s.contains("\"") ? "'" : "\""; return q + s.replace("\\", "\\\\").replace(q, "\\" + q) + q; }
}
