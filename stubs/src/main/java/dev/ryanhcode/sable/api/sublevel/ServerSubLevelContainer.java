// Stand-in for Sable's server-side sublevel container, with the host's part: make and remove sublevels.
package dev.ryanhcode.sable.api.sublevel;
import dev.ryanhcode.sable.sublevel.SubLevel;
public class ServerSubLevelContainer extends SubLevelContainer {
	private int plots;
	/** A new sublevel in the next free plot, at the given position and orientation. */
	public SubLevel create(org.joml.Vector3dc position, org.joml.Quaterniondc orientation) {
		var subLevel = new SubLevel(plots++);
		subLevel.move(position, orientation);
		subLevels.add(subLevel);
		return subLevel;
	}
	/** Removes the sublevel and tells every observer. */
	public void remove(SubLevel subLevel, dev.ryanhcode.sable.sublevel.storage.SubLevelRemovalReason reason) {
		subLevel.markRemoved();
		subLevels.remove(subLevel);
		observers.forEach(observer -> observer.onSubLevelRemoved(subLevel, reason));
	}
}
