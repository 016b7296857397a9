/*
 * Names a packet class's channel. Runtime retention lets ChannelRegistry read it by reflection and
 * file the class under that name.
 */
package app.network.protocol.packet.meta.annotations.naming;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The channel that a packet class travels on inside the mod's channel payload. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PacketName {
	String value();
}
