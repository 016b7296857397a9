// Stand-in for Minecraft's PlayerListHud (the tab list), drawn centred while the tab list key is held: the header and
// footer that the server sets, each wrapped into lines as the game does (header first, footer second), and between
// them the names of the network handler's players.
package net.minecraft;

import java.util.List;

public class class_355 {
    private class_2561 header, footer;

    /** setFooter */
    public void method_1924(class_2561 footer) {
        this.footer = footer;
    }

    /** getPlayerName: the name the list shows for a player */
    public class_2561 method_1918(class_640 entry) {
        return class_2561.method_30163(entry.method_2966().getName());
    }

    /** render(context, scaledWindowWidth, scoreboard, objective) */
    public void method_1919(class_332 context, int width, class_269 scoreboard, class_266 objective) {
        class_327 font = class_310.method_1551().field_1772;
        List<class_5481> head = header == null ? List.of() : font.method_1728(header, width - 50);
        List<class_5481> foot = footer == null ? List.of() : font.method_1728(footer, width - 50);
        int y = 10;
        for (class_5481 line : head) y = draw(context, font, line, width, y);
        // Names go in one column in the handler's order; Minecraft sorts them and lays them out in
        // columns with heads and latency.
        for (class_640 entry : class_310.method_1551().networkHandler().method_2880()) {
            class_2561 name = method_1918(entry);
            context.method_27535(font, name, width / 2 - font.method_27525(name) / 2, y, -1);
            y += 9;
        }
        for (class_5481 line : foot) y = draw(context, font, line, width, y);
    }

    private static int draw(class_332 context, class_327 font, class_5481 line, int width, int y) {
        context.method_35720(font, line, width / 2 - font.method_30880(line) / 2, y, -1);
        return y + 9;
    }
}
