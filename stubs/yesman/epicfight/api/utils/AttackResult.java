// Stand-in for Epic Fight: attack result.
package yesman.epicfight.api.utils;

public class AttackResult {
	public final ResultType resultType;
	public final float damage;

	private AttackResult(ResultType resultType, float damage) {
		this.resultType = resultType;
		this.damage = damage;
	}

	public static AttackResult success(float damage) { return new AttackResult(ResultType.SUCCESS, damage); }
	public static AttackResult blocked(float damage) { return new AttackResult(ResultType.BLOCKED, damage); }
	public static AttackResult missed(float damage) { return new AttackResult(ResultType.MISSED, damage); }

	public enum ResultType { SUCCESS, BLOCKED, MISSED }
}
