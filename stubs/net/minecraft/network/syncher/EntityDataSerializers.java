// Stand-in for Minecraft: synched value types.
package net.minecraft.network.syncher;
import org.joml.Vector3f;
public class EntityDataSerializers {
	public static final EntityDataSerializer<Byte> BYTE = s();
	public static final EntityDataSerializer<Integer> INT = s();
	public static final EntityDataSerializer<Float> FLOAT = s();
	public static final EntityDataSerializer<Boolean> BOOLEAN = s();
	public static final EntityDataSerializer<Vector3f> VECTOR3 = s();
	private static <T> EntityDataSerializer<T> s() { return new EntityDataSerializer<>() {}; }
}
