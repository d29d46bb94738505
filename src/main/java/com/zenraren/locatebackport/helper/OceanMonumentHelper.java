package com.zenraren.locatebackport.helper;

import java.util.Random;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Helper for finding Ocean Monuments
 * Simplified version - estimates monument chunks from the world seed
 */
public class OceanMonumentHelper {

    /**
     * Check if position contains an Ocean Monument
     * Simplified: checks for the deep ocean biome and a monument chunk
     */
    public static boolean isOceanMonumentAt(World world, BlockPos pos) {
        if (world == null || pos == null) return false;
        
        BiomeGenBase biome = world.func_180494_b(pos);
        // Only the deep ocean biome can pass; anything else returns false before any seed work is
        // done.
        if (biome != BiomeGenBase.field_150575_M) { // Deep Ocean
            return false;
        }
        
        // Additional check: find ocean monument chunks
        int chunkX = pos.func_177958_n() >> 4;
        int chunkZ = pos.func_177952_p() >> 4;
        
        return isMonumentChunk(world, chunkX, chunkZ);
    }

    /**
     * Check if chunk is near the estimated monument location of its region
     */
    private static boolean isMonumentChunk(World world, int chunkX, int chunkZ) {
        // Regions of 32x32 chunks, each with one seed-derived center
        int spacing = 32;
        int separation = 5;
        
        // floorDiv keeps negative chunks in the right region: chunk -1 gives region -1, where
        // plain division would give 0.
        int regionX = Math.floorDiv(chunkX, spacing);
        int regionZ = Math.floorDiv(chunkZ, spacing);
        
        // Simple pseudo-random check
        long seed = world.func_72905_C();
        Random rand = new Random(seed);
        
        // The region coordinates and the world seed are mixed into one seed, so each region always
        // gets the same center for a given world.
        long regionSeed = regionX * 341873128712L + regionZ * 132897987541L + seed + 10387313;
        rand.setSeed(regionSeed);
        
        // The offset lies in 0 to 26, so for region 1 the center chunk falls between 32 and 58.
        int centerX = regionX * spacing + rand.nextInt(spacing - separation);
        int centerZ = regionZ * spacing + rand.nextInt(spacing - separation);
        
        // Check if current chunk is near the monument center
        return Math.abs(chunkX - centerX) <= separation && 
               Math.abs(chunkZ - centerZ) <= separation;
    }

    /**
     * Find nearest Ocean Monument
     */
    public static BlockPos findNearestOceanMonument(World world, BlockPos center, int searchRadius) {
        if (world == null) return null;
        
        // 5000 blocks gives 312 chunks, so the loop covers 625 × 625 chunks, and a new Random is
        // seeded for each one.
        int chunkRadius = searchRadius >> 4; // Convert blocks to chunks
        int centerChunkX = center.func_177958_n() >> 4;
        int centerChunkZ = center.func_177952_p() >> 4;
        
        BlockPos nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        
        for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
            for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
                int chunkX = centerChunkX + dx;
                int chunkZ = centerChunkZ + dz;
                
                if (isMonumentChunk(world, chunkX, chunkZ)) {
                    // The result is the north-west corner of the matching chunk at height 64, not
                    // the real monument center.
                    BlockPos monumentPos = new BlockPos(chunkX << 4, 64, chunkZ << 4);
                    double distance = center.func_177951_i(monumentPos);
                    
                    // A strict less-than keeps the first chunk found when two are at the same
                    // distance.
                    if (distance < nearestDistance && isOceanMonumentAt(world, monumentPos)) {
                        nearestDistance = distance;
                        nearest = monumentPos;
                    }
                }
            }
        }
        
        return nearest;
    }
}
