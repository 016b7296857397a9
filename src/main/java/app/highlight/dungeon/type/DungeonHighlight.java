package app.highlight.dungeon.type;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

import app.modules.dungeon.DungeonModule;

import ui.theme.Colors;

import highlighting.client.features.world.entities.display.highlight.EntityHighlight;

import unnamed.Marker;

public final class DungeonHighlight extends EntityHighlight {
    @NotNull
    public final static List<Integer> itemIds;

    @NotNull
    public final static DungeonHighlight INSTANCE = new DungeonHighlight();

    // Assigned after INSTANCE has been created
    static {
        // Kotlin ranges include both ends, so this yields 12 + 17 = 29 ids.
        itemIds = CollectionsKt.plus(new IntRange(10271, 10282), new IntRange(10311, 10327));
    }

    @Marker
    public DungeonHighlight() {
        super("dungeon", Colors.DUNGEON);
    }

    @Marker
    @Override
    public boolean isEnabled() {
        return DungeonModule.STATE.getConfig().isEnabled();
    }

    @NotNull
    @Marker
    @Override
    public List highlightItemIds() {
        // Returns null if called from the superclass constructor while INSTANCE is being built,
        // since itemIds is assigned later.
        return itemIds;
    }
}
