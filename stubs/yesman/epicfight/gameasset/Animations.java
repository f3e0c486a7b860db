// Stand-in for Epic Fight: its biped animations.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.AnimationManager.*;
import yesman.epicfight.api.animation.types.*;

public class Animations {
	public static AnimationAccessor<StaticAnimation> BIPED_IDLE;
	public static AnimationAccessor<MovementAnimation> BIPED_WALK, BIPED_RUN;
	public static AnimationAccessor<LongHitAnimation> BIPED_DEATH;

	public static void build(AnimationBuilder builder) {
		BIPED_IDLE = builder.nextAccessor("biped/living/idle", a -> new StaticAnimation(0.1F, true, a, Armatures.BIPED));
		BIPED_WALK = builder.nextAccessor("biped/living/walk", a -> new MovementAnimation(true, a, Armatures.BIPED));
		BIPED_RUN = builder.nextAccessor("biped/living/run", a -> new MovementAnimation(true, a, Armatures.BIPED));
		BIPED_DEATH = builder.nextAccessor("biped/living/death", a -> new LongHitAnimation(0.16F, a, Armatures.BIPED));
	}
}
