// Stand-in for Minecraft's LivingEntity: an entity with health.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = 20, maxHealth = 20;

    /** getHealth / getMaxHealth */
    public float method_6032() { return health; }
    public float method_6063() { return maxHealth; }

    /** isUsingItem: the stand-in's entities use no item */
    public boolean method_6115() { return false; }

    public void setHealth(float health) {
        // Stored unclamped here, while Minecraft clamps health between 0 and max health.
        this.health = health;
    }
}
