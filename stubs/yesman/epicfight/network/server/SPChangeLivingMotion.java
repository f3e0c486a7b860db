// Stand-in for Epic Fight: living motion change packet.
package yesman.epicfight.network.server;

import java.util.*;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class SPChangeLivingMotion {
	public final Map<LivingMotion, AssetAccessor<? extends StaticAnimation>> livingAnimations = new LinkedHashMap<>();

	/**
	 * The entity id is ignored here; Epic Fight's packet keeps it to find the entity on arrival.
	 */
	public SPChangeLivingMotion(int entityId) {}
	public void putEntries(Set<Map.Entry<LivingMotion, AssetAccessor<? extends StaticAnimation>>> entries) { entries.forEach(e -> livingAnimations.put(e.getKey(), e.getValue())); }
}
