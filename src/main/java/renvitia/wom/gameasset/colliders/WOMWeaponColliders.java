/*
 * One weapon hitbox, spanning z 0 to 1.8 forward and y 0.6 to 1.4.
 */
package renvitia.wom.gameasset.colliders;

import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.collider.OBBCollider;

public class WOMWeaponColliders {
	public static final Collider MOONLESS = new OBBCollider(0.4D, 0.4D, 0.9D, 0.0D, 1.0D, 0.9D);
}
