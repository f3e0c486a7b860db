// Stand-in for Epic Fight: base animation (clips are missing art: 3 s each).
package yesman.epicfight.api.animation.types;

import java.util.*;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.property.*;
import yesman.epicfight.api.animation.property.AnimationProperty.StaticAnimationProperty;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

@SuppressWarnings("unchecked")
public class StaticAnimation {
	protected final Map<AnimationProperty<?>, Object> properties = new HashMap<>();
	protected final List<AnimationEvent<?>> events = new ArrayList<>();
	protected final boolean repeat;

	/**
	 * Only repeat is kept here; Epic Fight's StaticAnimation also keeps the transition time,
	 * accessor and armature.
	 */
	public StaticAnimation(float transitionTime, boolean repeat, AnimationAccessor<? extends StaticAnimation> accessor, AssetAccessor<? extends Armature> armature) { this.repeat = repeat; }

	public <V, A extends StaticAnimation> A addProperty(StaticAnimationProperty<V> key, V value) {
		properties.put(key, value);
		return (A)this;
	}

	public <A extends StaticAnimation> A addEvents(AnimationEvent<?>... events) {
		Collections.addAll(this.events, events);
		return (A)this;
	}

	public <V> Optional<V> getProperty(AnimationProperty<V> key) { return Optional.ofNullable((V)properties.get(key)); }
	public List<AnimationEvent<?>> getEvents() { return events; }
	public float getTotalTime() { return 3.0F; }
	public boolean isRepeat() { return repeat; }
}
