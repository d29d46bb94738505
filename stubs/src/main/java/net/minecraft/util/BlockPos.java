// Stand-in for Minecraft 1.8.9's BlockPos (see README): not the real host class, only what the mod calls.
package net.minecraft.util;

public class BlockPos {

    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177952_p() {
        return z;
    }

    /** The squared distance to another position. */
    public double func_177951_i(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
