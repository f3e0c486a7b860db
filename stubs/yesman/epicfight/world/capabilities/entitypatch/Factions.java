// Stand-in for Epic Fight: mob factions.
package yesman.epicfight.world.capabilities.entitypatch;

public enum Factions { NEUTRAL }
