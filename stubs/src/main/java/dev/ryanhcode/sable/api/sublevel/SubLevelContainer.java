// Stand-in for Sable's sublevel container: one per level, with its sublevels and observers.
package dev.ryanhcode.sable.api.sublevel;
import dev.ryanhcode.sable.sublevel.SubLevel;
import java.util.*;
public abstract class SubLevelContainer {
	private static final Map<net.minecraft.world.level.Level, ServerSubLevelContainer> CONTAINERS = new WeakHashMap<>();
	protected final List<SubLevel> subLevels = new ArrayList<>();
	protected final List<SubLevelObserver> observers = new ArrayList<>();
	public static ServerSubLevelContainer getContainer(net.minecraft.world.level.Level level) { return CONTAINERS.computeIfAbsent(level, key -> new ServerSubLevelContainer()); }
	public List<SubLevel> getAllSubLevels() { return subLevels; }
	public List<SubLevelObserver> getObservers() { return observers; }
	public void addObserver(SubLevelObserver observer) { observers.add(observer); }
}
