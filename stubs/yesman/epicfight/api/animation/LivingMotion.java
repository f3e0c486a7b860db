// Stand-in for Epic Fight: living motion.
package yesman.epicfight.api.animation;

public interface LivingMotion {
}
