// Stand-in for Xaero's world container: a dimension with its third-party waypoints, and sub-containers.
package xaero.hud.minimap.world.container;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import xaero.hud.minimap.waypoint.thirdparty.ThirdPartyWaypointManager;
public class MinimapWorldContainer {
	private final ResourceLocation dimension;
	private final ThirdPartyWaypointManager waypoints = new ThirdPartyWaypointManager();
	protected final List<MinimapWorldContainer> subContainers = new ArrayList<>();
	public MinimapWorldContainer(ResourceLocation dimension) { this.dimension = dimension; }
	public ResourceLocation getEquivalentDimId() { return dimension; }
	public ThirdPartyWaypointManager getThirdPartyWaypointManager() { return waypoints; }
	public List<MinimapWorldContainer> getSubContainers() { return subContainers; }
}
