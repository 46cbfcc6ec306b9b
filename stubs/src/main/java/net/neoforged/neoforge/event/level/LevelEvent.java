// Stand-in for NeoForge's LevelEvent.
package net.neoforged.neoforge.event.level;
import net.minecraft.world.level.Level;
public abstract class LevelEvent extends net.neoforged.bus.api.Event {
	private final Level level;
	protected LevelEvent(Level level) { this.level = level; }
	/**
	 * NeoForge returns LevelAccessor here, not Level.
	 */
	public Level getLevel() { return level; }
	public static class Load extends LevelEvent { public Load(Level level) { super(level); } }
}
