// Stand-in for Minecraft's VoxelShape: the boxes (minX minY minZ maxX maxY maxZ) a block's shape is made of.
package net.minecraft;

import java.util.List;

public record class_265(List<double[]> boxes) {
    public static final class_265 EMPTY = new class_265(List.of());
    public static final class_265 FULL_CUBE = new class_265(List.<double[]>of(new double[]{0, 0, 0, 1, 1, 1}));
}
