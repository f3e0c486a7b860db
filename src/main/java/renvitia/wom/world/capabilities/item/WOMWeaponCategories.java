/*
 * An enum with a single constant, usable wherever Epic Fight accepts a WeaponCategory.
 */
package renvitia.wom.world.capabilities.item;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

public enum WOMWeaponCategories implements WeaponCategory {
	ENDERBLASTER
}
