// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    /** UI_BUTTON_CLICK */
    public static final class_6880<class_3414> field_15015 = new class_6880<>(class_3414.method_47908(class_2960.method_60654("ui.button.click")));
    /** ENTITY_EXPERIENCE_ORB_PICKUP */
    public static final class_3414 field_14627 = class_3414.method_47908(class_2960.method_60654("entity.experience_orb.pickup"));
}
