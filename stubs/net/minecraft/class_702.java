// Stand-in for Minecraft's ParticleManager: a broken block's particles (printed as "break-particles: X Y Z BLOCK").
package net.minecraft;

public class class_702 {
    /** addBlockBreakParticles */
    public void method_3046(class_2338 pos, class_2680 state) {
        host.GameHost.out("break-particles: " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + " " + state.method_26204());
    }

    /** addBlockBreakingParticles: the host breaks a block at once, so nothing starts breaking one */
    public void method_3054(class_2338 pos, class_2350 direction) {
    }
}
