// Stand-in for Epic Fight: animation events.
package yesman.epicfight.api.animation.property;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class AnimationEvent<E extends AnimationEvent.E0> {
	final float start, end;
	final boolean period;
	final E handler;
	final Side side;

	AnimationEvent(float start, float end, boolean period, E handler, Side side) {
		this.start = start;
		this.end = end;
		this.period = period;
		this.handler = handler;
		this.side = side;
	}

	/** In-time: in the step [prev, now) holding its time; period: each tick inside it. */
	public void fire(LivingEntityPatch<?> entitypatch, AssetAccessor<? extends StaticAnimation> self, float prev, float now, boolean client) {
		if ((side == Side.BOTH || side == (client ? Side.CLIENT : Side.SERVER)) && (period ? start <= now && now <= end : prev <= start && start < now)) handler.fire(entitypatch, self, null);
	}

	public interface E0 {
		void fire(LivingEntityPatch<?> entitypatch, AssetAccessor<? extends StaticAnimation> self, Object params);
	}

	public enum Side { SERVER, CLIENT, BOTH }

	public static class InTimeEvent<E extends E0> extends AnimationEvent<E> {
		InTimeEvent(float time, E handler, Side side) { super(time, time, false, handler, side); }
		public static InTimeEvent<E0> create(float time, E0 handler, Side side) { return new InTimeEvent<>(time, handler, side); }
	}

	public static class InPeriodEvent<E extends E0> extends AnimationEvent<E> {
		InPeriodEvent(float start, float end, E handler, Side side) { super(start, end, true, handler, side); }
		public static InPeriodEvent<E0> create(float start, float end, E0 handler, Side side) { return new InPeriodEvent<>(start, end, handler, side); }
	}
}
