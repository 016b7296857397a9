// Stand-in for Minecraft's LivingEntity: an entity with health.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = 20, maxHealth = 20;

    /** getHealth / getMaxHealth */
    public float method_6032() { return health; }
    public float method_6063() { return maxHealth; }

    public void setHealth(float health) {
        this.health = health;
    }
}
