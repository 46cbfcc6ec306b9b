// Stand-in for Sable's sublevel removal reasons.
package dev.ryanhcode.sable.sublevel.storage;
public enum SubLevelRemovalReason { REMOVED, UNLOADED }
