// Stand-in for Minecraft: mob angry at whoever hurts it.
package net.minecraft.world.entity;
import java.util.UUID;
public interface NeutralMob {
	int getRemainingPersistentAngerTime();
	void setRemainingPersistentAngerTime(int t);
	UUID getPersistentAngerTarget();
	void setPersistentAngerTarget(UUID t);
	void startPersistentAngerTimer();
	void setLastHurtByMob(LivingEntity e);
	void setTarget(LivingEntity e);
	boolean canAttack(LivingEntity e);
	default boolean isAngryAt(LivingEntity e) { return canAttack(e) && e.getUUID().equals(getPersistentAngerTarget()); }
	/**
	 * Unlike Minecraft, this stub does not restart the anger timer after calming down.
	 */
	default void forgetCurrentTargetAndRefreshUniversalAnger() { stopBeingAngry(); }
	default void stopBeingAngry() { setLastHurtByMob(null); setPersistentAngerTarget(null); setTarget(null); setRemainingPersistentAngerTime(0); }
}
