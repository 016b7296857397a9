// Stand-in for the chat HUD: each added line is printed by the stand-in host as "chat-hud: TEXT". It keeps the
// messages and their visible lines (one a message, newest first), each list cut to 100 as in the game; the chat sits
// at the left, its bottom line 40 pixels above the window's bottom, 9 pixels a line, 320 wide, at scale 1.
package net.minecraft;

import host.GameHost;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    /** messages */
    public final List<class_303> field_2061 = new ArrayList<>();
    /** visibleMessages */
    public final List<class_303.class_7590> field_2064 = new ArrayList<>();

    /** addMessage(Text) */
    public void method_1812(class_2561 message) {
        class_303 line = new class_303(message);
        method_1815(line);
        method_58744(line);
        GameHost.out("chat-hud: " + message.getString());
    }

    /** addVisibleMessage */
    private void method_1815(class_303 line) {
        field_2064.add(0, new class_303.class_7590(line.comp_893().method_30937()));
        while (field_2064.size() > 100) field_2064.remove(field_2064.size() - 1);
    }

    /** addMessage(ChatHudLine) */
    private void method_58744(class_303 line) {
        field_2061.add(0, line);
        while (field_2061.size() > 100) field_2061.remove(field_2061.size() - 1);
    }

    /** clear */
    public void method_1808(boolean clearHistory) {
        // The flag is ignored; Minecraft also clears the sent-message history when it is true.
        field_2061.clear();
        field_2064.clear();
    }

    /** toChatLineX */
    public double method_44722(double x) {
        return x - 4.0;
    }

    /** toChatLineY */
    public double method_44724(double y) {
        return (class_310.method_1551().method_22683().method_4502() - y - 40.0) / 9.0;
    }

    /** getMessageLineIndex(chatLineX, chatLineY): the visible line there, or -1 */
    public int method_44725(double x, double y) {
        if (x < -4.0 || x > 320.0 || y < 0) return -1;
        int index = (int) Math.floor(y);
        return index < field_2064.size() ? index : -1;
    }
}
