// Stand-in for Sable's sublevel observer.
package dev.ryanhcode.sable.api.sublevel;
public interface SubLevelObserver {
	void onSubLevelRemoved(dev.ryanhcode.sable.sublevel.SubLevel subLevel, dev.ryanhcode.sable.sublevel.storage.SubLevelRemovalReason reason);
}
