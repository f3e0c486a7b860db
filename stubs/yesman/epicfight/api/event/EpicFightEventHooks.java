// Stand-in for Epic Fight: common event hooks.
package yesman.epicfight.api.event;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.event.EntityEventListener.EventHook;

public class EpicFightEventHooks {
	public static class Animation {
		public static final EventHook<StartAction> START_ACTION = new EventHook<>();

		public record StartAction(AssetAccessor<? extends StaticAnimation> animation) {
			public AssetAccessor<? extends StaticAnimation> getAnimation() { return animation; }
		}
	}
}
