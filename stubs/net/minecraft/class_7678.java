// Stand-in for Minecraft's VanillaResourcePackProvider: the client's built-in packs, handed to whoever lists them.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_7678 {
    /** register(profileAdder): the stand-in has no packs of its own */
    public void method_14453(Consumer<class_3288> profileAdder) {
    }
}
