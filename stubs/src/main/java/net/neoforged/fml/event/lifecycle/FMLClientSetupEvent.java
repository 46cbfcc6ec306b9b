// Stand-in for NeoForge's client setup event; the loader runs the enqueued work after posting it.
package net.neoforged.fml.event.lifecycle;
public class FMLClientSetupEvent extends net.neoforged.bus.api.Event {
	public final java.util.List<Runnable> work = new java.util.ArrayList<>();
	public void enqueueWork(Runnable task) { work.add(task); }
}
