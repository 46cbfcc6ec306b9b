// Stand-in for NeoForge's @EventBusSubscriber: the loader registers the class on the bus it names.
package net.neoforged.fml.common;
import net.neoforged.api.distmarker.Dist;
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
	String modid();
	Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
	Bus bus() default Bus.GAME;
	enum Bus { GAME, MOD }
}
