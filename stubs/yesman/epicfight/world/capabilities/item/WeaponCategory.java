// Stand-in for Epic Fight: a weapon category.
package yesman.epicfight.world.capabilities.item;

public interface WeaponCategory {
}
