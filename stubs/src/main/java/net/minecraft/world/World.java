// Stand-in for Minecraft 1.8.9's World (see README): not the real host class and no terrain generator.
// The overworld is a plain seed-driven layout: each 256 x 256 block cell holds one overworld biome.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeGenBase;

public class World {

    private static final List<BiomeGenBase> OVERWORLD = new ArrayList<>();

    static {
        for (BiomeGenBase biome : BiomeGenBase.func_150565_n()) {
            if (biome != null && biome != BiomeGenBase.field_76778_j && biome != BiomeGenBase.field_76779_k) {
                OVERWORLD.add(biome);
            }
        }
    }

    /** Whether this is a client's world. */
    public boolean field_72995_K;
    public final WorldProvider field_73011_w;
    private final long seed;

    public World(long seed, int dimension) {
        this.seed = seed;
        this.field_73011_w = new WorldProvider(dimension);
    }

    public long func_72905_C() {
        return seed;
    }

    /** The biome at a spot. */
    public BiomeGenBase func_180494_b(BlockPos pos) {
        switch (field_73011_w.func_177502_q()) {
            case -1: return BiomeGenBase.field_76778_j;
            case 1: return BiomeGenBase.field_76779_k;
        }
        long cellX = Math.floorDiv(pos.func_177958_n(), 256);
        long cellZ = Math.floorDiv(pos.func_177952_p(), 256);
        Random random = new Random(seed ^ (cellX * 0x9E3779B97F4A7C15L + cellZ * 0xC2B2AE3D27D4EB4FL));
        return OVERWORLD.get(random.nextInt(OVERWORLD.size()));
    }
}
