// Stand-in for Xaero's root world container: no dimension of its own, one sub-container per dimension.
package xaero.hud.minimap.world.container;
public class MinimapWorldRootContainer extends MinimapWorldContainer {
	public MinimapWorldRootContainer(java.util.List<net.minecraft.resources.ResourceLocation> dimensions) {
		super(null);
		dimensions.forEach(dimension -> subContainers.add(new MinimapWorldContainer(dimension)));
	}
}
