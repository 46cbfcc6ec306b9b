// Stand-in for Xaero's Minimap session: the client's minimap, with one world container per dimension of the server.
package xaero.common;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import xaero.hud.minimap.module.MinimapSession;
import xaero.hud.minimap.world.*;
public record XaeroMinimapSession(MinimapSession minimap) {
	public static XaeroMinimapSession current;
	public XaeroMinimapSession(List<ResourceLocation> dimensions) { this(new MinimapSession(new MinimapWorldManager(new xaero.hud.minimap.world.container.MinimapWorldRootContainer(dimensions), new MinimapWorld()))); }
	public static XaeroMinimapSession getCurrentSession() { return current; }
	public MinimapSession getSession(xaero.hud.minimap.BuiltInHudModules module) { return minimap; }
	/** Reads back the waypoints of one origin, each as "dimension waypoint", sorted. */
	public List<String> waypoints(ResourceLocation origin) {
		var shown = new ArrayList<String>();
		for (var container : minimap.getWorldManager().getCurrentRootContainer().getSubContainers()) container.getThirdPartyWaypointManager().get(origin).getAll().forEach(waypoint -> shown.add(container.getEquivalentDimId() + " " + waypoint));
		shown.sort(null);
		return shown;
	}
}
