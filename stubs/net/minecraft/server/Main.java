// Stand-in for Minecraft's server main: a console over a flat world.
package net.minecraft.server;
import java.io.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ServerChatEvent;
public class Main {
	public final ServerLevel level;
	public final ServerPlayer player;
	/**
	 * Builds a 129 by 129 stone floor at y 63 and one survival player at (0, 64, 0) instead of
	 * starting a dedicated server.
	 */
	public Main() {
		net.neoforged.fml.ModLoader.load();
		level = new ServerLevel();
		for (int x = -64; x <= 64; x++) for (int z = -64; z <= 64; z++) level.setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
		player = new ServerPlayer(level, UUID.randomUUID());
		player.moveTo(0, 64, 0, 0, 0);
		level.addFreshEntity(player);
	}
	// Runs one console line; returns what it printed plus the messages the player got meanwhile.
	public String execute(String line) {
		int seen = player.messages.size();
		List<String> out = new ArrayList<>();
		String[] a = line.trim().split("\\s+");
		try {
			// Commands take only positional words, with no selectors, NBT or relative coordinates
			// as in Minecraft, and entities are named by their numeric id.
			switch (a[0]) {
				case "/summon" -> {
					EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(a[1]));
					Entity e = type == null ? null : type.create(level);
					if (e == null) throw new IllegalArgumentException("Unknown entity: " + a[1]);
					e.moveTo(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0, 0);
					if (e instanceof Mob m) m.finalizeSpawn(level, level.getCurrentDifficultyAt(e.blockPosition()), MobSpawnType.COMMAND, null);
					level.addFreshEntity(e);
					out.add("" + e.getId());
				}
				case "/give" -> {
					Item i = BuiltInRegistries.ITEM.get(ResourceLocation.parse(a[1]));
					if (i == null || i == Items.AIR) throw new IllegalArgumentException("Unknown item: " + a[1]);
					player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(i, a.length > 2 ? Integer.parseInt(a[2]) : 1));
					out.add("Gave " + player.getMainHandItem());
				}
				case "/use" -> { Entity e = entity(a[1]); player.setShiftKeyDown(a.length > 2 && a[2].equals("sneak")); out.add("" + player.interactOn(e, InteractionHand.MAIN_HAND)); }
				case "/damage" -> out.add(entity(a[1]).hurt(level.damageSources().generic(), Float.parseFloat(a[2])) ? "Applied " + a[2] + " damage" : "No damage taken");
				case "/tick" -> { for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) level.tick(); }
				case "/data" -> out.add(entity(a[1]).saveWithoutId(new CompoundTag()).toString());
				default -> {
					if (a[0].startsWith("/")) throw new IllegalArgumentException("Unknown command: " + a[0]);
					NeoForge.EVENT_BUS.post(new ServerChatEvent(player, line, Component.literal(line)));
				}
			}
		} catch (RuntimeException e) { out.add("Error: " + (e.getMessage() != null ? e.getMessage() : e)); }
		out.addAll(player.messages.subList(seen, player.messages.size()));
		return String.join("\n", out);
	}
	private Entity entity(String id) { return Objects.requireNonNull(level.getEntity(Integer.parseInt(id)), "No entity " + id); }
	public static void main(String[] args) throws IOException {
		Main main = new Main();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String l; (l = in.readLine()) != null; ) { String out = l.isBlank() ? "" : main.execute(l); if (!out.isEmpty()) System.out.println(out); }
	}
}
