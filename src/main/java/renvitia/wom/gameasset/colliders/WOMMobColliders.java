/*
 * Fixed hitboxes for the mod's mobs. Each non-empty box has its forward centre equal to its
 * forward half-length, so it starts at the attacker and reaches ahead.
 */
package renvitia.wom.gameasset.colliders;

import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.collider.OBBCollider;

/**
 * Boxes in the attacker's frame: half sizes, then the centre (z forward, y up, origin at the feet).
 */
public class WOMMobColliders {
	/**
	 * All zeros: a box with no extent, at the feet.
	 */
	public static final Collider NONE = new OBBCollider(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	public static final Collider LYCANTH_CLAW = new OBBCollider(0.8D, 0.8D, 2.5D, 0.0D, 1.2D, 2.5D);
	public static final Collider UNHOLY_LYCANTH_CLAW = new OBBCollider(1.2D, 1.0D, 2.5D, 0.0D, 1.2D, 2.5D);
	/**
	 * Example: half-length 4 at centre 4 spans z 0 to 8, and half-height 1 at centre 1 spans y 0
	 * to 2.
	 */
	public static final Collider LUPUS_REX_FRONT_NO_BONE = new OBBCollider(1.0D, 1.0D, 4.0D, 0.0D, 1.0D, 4.0D);
	public static final Collider SAULOMONK_ORBIT = new OBBCollider(1.0D, 1.0D, 3.0D, 0.0D, 1.0D, 3.0D);
	public static final Collider SAULOMONK_NOVA = new OBBCollider(0.6D, 0.8D, 3.0D, 0.0D, 1.0D, 3.0D);
	public static final Collider SAULOMONK_BLACKSTAR = new OBBCollider(1.5D, 1.0D, 2.0D, 0.0D, 1.0D, 2.0D);
	/**
	 * Spans z 0 to 32 with a 1 by 1 cross-section centred 1.2 up.
	 */
	public static final Collider SAULOMONK_BEAM = new OBBCollider(0.5D, 0.5D, 16.0D, 0.0D, 1.2D, 16.0D);
}
