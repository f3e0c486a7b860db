// Stand-in for Epic Fight: armatures.
package yesman.epicfight.gameasset;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

@SuppressWarnings("unchecked")
public class Armatures {
	private static final Map<String, AssetAccessor<?>> ACCESSORS = new HashMap<>();
	/**
	 * Joints are hard-coded here; Epic Fight loads the armature from its asset file.
	 */
	public static final AssetAccessor<Armature> BIPED = accessor("epicfight:entity/biped", () -> new Armature("biped", joint("Root", 0, 0), joint("Torso", 0, 0.75F),
		joint("Head", 0, 1.5F), joint("Hand_R", -0.35F, 0.8F), joint("Hand_L", 0.35F, 0.8F), joint("Leg_R", -0.12F, 0.4F), joint("Leg_L", 0.12F, 0.4F)));

	public static <A extends Armature> AssetAccessor<A> accessor(String registryName, Supplier<A> constructor) {
		return (AssetAccessor<A>)ACCESSORS.computeIfAbsent(registryName, name -> new AssetAccessor<A>() {
			private A armature;

			public A get() { return armature == null ? armature = constructor.get() : armature; }
			public ResourceLocation registryName() { return ResourceLocation.parse(name); }
		});
	}

	private static Joint joint(String name, float x, float y) { return new Joint(name, 0, OpenMatrix4f.createTranslation(x, y, 0)); }
}
