// Stand-in for NeoForge: mod loader (finds @Mod classes).
package net.neoforged.fml;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.RegisterEvent;
public class ModLoader {
	private static IEventBus modBus;
	public static synchronized IEventBus load() {
		if (modBus != null) return modBus;
		net.minecraft.server.Bootstrap.bootStrap();
		modBus = new EventBus();
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		TreeSet<String> mods = new TreeSet<>();
		try {
			for (URL u : Collections.list(cl.getResources(""))) {
				if (!u.getProtocol().equals("file")) continue;
				Path root = Path.of(u.toURI());
				try (var files = Files.walk(root)) {
					files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).map(n -> n.substring(0, n.length() - 6).replace(root.getFileSystem().getSeparator(), ".")).filter(n -> isMod(n, cl)).forEach(mods::add);
				}
			}
			// Each mod class needs a public constructor taking just the bus; NeoForge also offers
			// container and dist parameters.
			for (String m : mods) Class.forName(m, false, cl).getConstructor(IEventBus.class).newInstance(modBus);
		} catch (java.lang.reflect.InvocationTargetException e) { throw new IllegalStateException("Mod construction failed", e.getCause()); } catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// One RegisterEvent covers all registries here; NeoForge posts one per registry.
		modBus.post(new RegisterEvent());
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new EntityAttributeModificationEvent());
		modBus.post(new FMLCommonSetupEvent());
		return modBus;
	}
	private static boolean isMod(String name, ClassLoader cl) {
		try { return Class.forName(name, false, cl).isAnnotationPresent(net.neoforged.fml.common.Mod.class); } catch (Exception | LinkageError e) { return false; }
	}
}
