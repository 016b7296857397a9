// Stand-in for the client's interaction manager: a slot click prints as "slot-click: SLOT BUTTON".
package net.minecraft;

import host.GameHost;

public class class_636 {
    /** clickSlot(syncId, slotId, button, actionType, player) */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_746 player) {
        GameHost.out("slot-click: " + slotId + " " + button);
    }
}
