// Stand-in for Minecraft 1.8.9's WorldProvider (see README): not the real host class.
package net.minecraft.world;

public class WorldProvider {

    private final int dimension;

    public WorldProvider(int dimension) {
        this.dimension = dimension;
    }

    /** The dimension id: 0 the overworld, -1 the nether, 1 the end. */
    public int func_177502_q() {
        return dimension;
    }
}
