/*
 * Declares the three entity armatures as lazy asset accessors and builds each one from a flat list
 * of joint names. The joints helper uses each name's array index as its id, and root takes index
 * 0, so every name list must start with the root. The subclasses then fetch named joints into
 * fields.
 */
package renvitia.wom.gameasset;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.gameasset.Armatures;

/**
 * The mod's armatures. The model art is missing, so every joint is a placeholder with an
 * identity transform.
 */
public class WOMArmatures {
	/**
	 * Each accessor pairs a resource id with a no-argument constructor, so an armature is built
	 * only when the accessor is first loaded.
	 */
	public static final AssetAccessor<LycanthArmature> LYCANTH = Armatures.accessor("wom:entity/lycanth", LycanthArmature::new);
	public static final AssetAccessor<LupusRexArmature> LUPUS_REX = Armatures.accessor("wom:entity/lupus_rex", LupusRexArmature::new);
	public static final AssetAccessor<SaulomonkArmature> SAULOMONK = Armatures.accessor("wom:entity/saulomonk", SaulomonkArmature::new);

	/**
	 * Ids follow array order: ("Root", "Tool_R") gives Root id 0 and Tool_R id 1.
	 */
	private static Joint[] joints(String... names) {
		Joint[] joints = new Joint[names.length];
		for (int i = 0; i < names.length; i++) {
			joints[i] = new Joint(names[i], i, new OpenMatrix4f());
		}
		return joints;
	}

	/**
	 * An empty array would throw here; every caller passes "Root" first.
	 */
	private static Joint root(Joint[] joints) {
		return joints[0];
	}

	public static class LycanthArmature extends Armature {
		/**
		 * Instance field initializers run after super(), so these lookups see the joints the
		 * parent constructor just received.
		 */
		public final Joint index_R = this.searchJointByName("index_R");
		public final Joint index_L = this.searchJointByName("index_L");
		public final Joint mask = this.searchJointByName("mask");

		public LycanthArmature() {
			this(joints("Root", "index_R", "index_L", "mask"));
		}

		/**
		 * Building the array once in the public constructor lets the same instances serve both as
		 * the root and as the full joint list.
		 */
		private LycanthArmature(Joint[] joints) {
			super("lycanth", root(joints), joints);
		}
	}

	public static class LupusRexArmature extends Armature {
		public LupusRexArmature() {
			this(joints("Root"));
		}

		private LupusRexArmature(Joint[] joints) {
			super("lupus_rex", root(joints), joints);
		}
	}

	public static class SaulomonkArmature extends Armature {
		public final Joint toolR = this.searchJointByName("Tool_R");

		public SaulomonkArmature() {
			this(joints("Root", "Tool_R"));
		}

		private SaulomonkArmature(Joint[] joints) {
			super("saulomonk", root(joints), joints);
		}
	}
}
