/*
 * Resolves a typed biome name to a registered biome object and finds where that biome occurs
 * around a position. The name lookup first compares against each registered biome's field_76791_y,
 * with both sides lowercased and stripped of spaces and underscores. Only when nothing matches
 * does it consult a fixed alias table. The search walks square rings outward from the centre in
 * 50-block steps, sampling the biome at Y 64, and stops at the first match or at the radius chosen
 * from three tiers by getBiomeSearchRadius. getAllBiomeNames builds the sorted completion list
 * from the registered names plus part of the alias table.
 */
package com.zenraren.locatebackport.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Helper class for finding the nearest biome of any registered type
 */
public class BiomeFinder {

    /**
     * Find biome by registered name, falling back to known aliases
     */
    public static BiomeGenBase findBiomeByName(String biomeName) {
        // Null or empty input returns null at once, which the command reports as an unknown biome.
        if (biomeName == null || biomeName.isEmpty()) return null;
        
        // Both sides are normalized the same way, so 'Extreme_Hills', 'extreme hills' and
        // 'extremehills' all compare as 'extremehills'.
        String searchName = biomeName.toLowerCase().replace(" ", "").replace("_", "");
        
        // Null slots in the registry array are skipped, and the first registered match in array
        // order wins over any alias.
        for (BiomeGenBase biome : BiomeGenBase.func_150565_n()) {
            if (biome != null) {
                String biomeNameClean = biome.field_76791_y.toLowerCase().replace(" ", "").replace("_", "");
                if (biomeNameClean.equals(searchName)) {
                    return biome;
                }
            }
        }
        
        // The alias table receives the already-normalized name, which is why its keys contain no
        // spaces or underscores.
        return findBiomeByAlias(searchName);
    }

    private static BiomeGenBase findBiomeByAlias(String biomeName) {
        // Each alias returns a fixed constant, and some constants have two spellings; for example
        // 'swamp' and 'swampland' both return field_76780_h, and 'extremehills' and
        // 'extremehillshills' both return field_76770_e. A name that matches no alias yields null.
        if (biomeName.equals("ocean")) return BiomeGenBase.field_76771_b;
        if (biomeName.equals("plains")) return BiomeGenBase.field_76772_c;
        if (biomeName.equals("desert")) return BiomeGenBase.field_76769_d;
        if (biomeName.equals("forest")) return BiomeGenBase.field_76767_f;
        if (biomeName.equals("taiga")) return BiomeGenBase.field_76768_g;
        if (biomeName.equals("swamp") || biomeName.equals("swampland")) return BiomeGenBase.field_76780_h;
        if (biomeName.equals("river")) return BiomeGenBase.field_76781_i;
        if (biomeName.equals("hell") || biomeName.equals("nether")) return BiomeGenBase.field_76778_j;
        if (biomeName.equals("sky") || biomeName.equals("end")) return BiomeGenBase.field_76779_k;
        if (biomeName.equals("mushroom") || biomeName.equals("mushroomisland")) return BiomeGenBase.field_76789_p;
        if (biomeName.equals("ice") || biomeName.equals("iceplains")) return BiomeGenBase.field_76774_n;
        if (biomeName.equals("deepocean")) return BiomeGenBase.field_150575_M;
        if (biomeName.equals("birchforest")) return BiomeGenBase.field_150583_P;
        if (biomeName.equals("roofedforest")) return BiomeGenBase.field_150585_R;
        if (biomeName.equals("coldtaiga")) return BiomeGenBase.field_150584_S;
        if (biomeName.equals("megataiga")) return BiomeGenBase.field_150578_U;
        if (biomeName.equals("extremehills")) return BiomeGenBase.field_76770_e;
        if (biomeName.equals("mesa")) return BiomeGenBase.field_150589_Z;
        if (biomeName.equals("savanna")) return BiomeGenBase.field_150588_X;
        if (biomeName.equals("jungle")) return BiomeGenBase.field_76782_w;
        if (biomeName.equals("junglehills")) return BiomeGenBase.field_76792_x;
        if (biomeName.equals("jungleedge")) return BiomeGenBase.field_150574_L;
        if (biomeName.equals("birchforesthills")) return BiomeGenBase.field_150582_Q;
        if (biomeName.equals("taigahills")) return BiomeGenBase.field_76784_u;
        if (biomeName.equals("coldtaigahills")) return BiomeGenBase.field_150579_T;
        if (biomeName.equals("megataigahills")) return BiomeGenBase.field_150581_V;
        if (biomeName.equals("deserthills")) return BiomeGenBase.field_76786_s;
        if (biomeName.equals("foresthills")) return BiomeGenBase.field_76785_t;
        if (biomeName.equals("iceplainsmountains") || biomeName.equals("icemountains")) return BiomeGenBase.field_76775_o;
        if (biomeName.equals("extremehillshills")) return BiomeGenBase.field_76770_e;
        if (biomeName.equals("extremehillsedge")) return BiomeGenBase.field_76783_v;
        if (biomeName.equals("extremehillsplus") || biomeName.equals("extremehillsplustrees")) return BiomeGenBase.field_150580_W;
        if (biomeName.equals("mesaplateau")) return BiomeGenBase.field_150608_ab;
        if (biomeName.equals("mesaplateauf") || biomeName.equals("mesaplateauforest")) return BiomeGenBase.field_150607_aa;
        if (biomeName.equals("savannaplateau")) return BiomeGenBase.field_150587_Y;
        if (biomeName.equals("beach")) return BiomeGenBase.field_76787_r;
        if (biomeName.equals("stonebeach")) return BiomeGenBase.field_150576_N;
        if (biomeName.equals("coldbeach")) return BiomeGenBase.field_150577_O;
        if (biomeName.equals("frozenriver")) return BiomeGenBase.field_76777_m;
        if (biomeName.equals("frozendeepocean") || biomeName.equals("frozenocean")) return BiomeGenBase.field_76776_l;
        
        return null;
    }

    public static BlockPos findNearestBiome(World world, BlockPos center, BiomeGenBase targetBiome, int maxRadius) {
        // A null world or target returns null without any sampling.
        if (world == null || targetBiome == null) return null;
        return spiralBiomeSearch(world, center, targetBiome, maxRadius);
    }

    private static BlockPos spiralBiomeSearch(World world, BlockPos center, BiomeGenBase targetBiome, int maxRadius) {
        int step = 50;
        // Integer division sets the ring count; for example 2000 / 50 gives 40 rings, and any
        // maxRadius below 50 gives zero rings and an immediate null.
        int maxSteps = maxRadius / step;
        
        // Walk the perimeter of growing squares around the center
        for (int ring = 1; ring <= maxSteps; ring++) {
            // Ring r is the border of a square of half-width r*50. Each of the four sides visits
            // 2r points, starting at a corner the previous side did not reach, so every border
            // point is tested once. A ring therefore costs 8r samples, or 6560 samples for 40
            // rings, and the centre itself is never tested.
            int size = ring * 2;
            for (int side = 0; side < 4; side++) {
                for (int i = 0; i < size; i++) {
                    int x = 0, z = 0;
                    switch (side) {
                        // Side 0 moves in +X along the low-Z edge, side 1 in +Z along the high-X
                        // edge, side 2 in -X along the high-Z edge, and side 3 in -Z along the
                        // low-X edge.
                        case 0: x = center.func_177958_n() - ring * step + i * step; z = center.func_177952_p() - ring * step; break;
                        case 1: x = center.func_177958_n() + ring * step; z = center.func_177952_p() - ring * step + i * step; break;
                        case 2: x = center.func_177958_n() + ring * step - i * step; z = center.func_177952_p() + ring * step; break;
                        case 3: x = center.func_177958_n() - ring * step; z = center.func_177952_p() + ring * step - i * step; break;
                    }
                    
                    BlockPos checkPos = new BlockPos(x, 64, z);
                    BiomeGenBase biome = world.func_180494_b(checkPos);
                    // Biomes are compared by reference, and the first hit in ring-then-side order
                    // is returned even if a later point on the same ring is closer.
                    if (biome == targetBiome) {
                        return checkPos;
                    }
                }
            }
        }
        return null;
    }

    public static List<String> getAllBiomeNames() {
        List<String> biomeNames = new ArrayList<>();
        
        // Names here are lowercased with spaces removed but underscores kept; findBiomeByName also
        // strips underscores, so every suggested registry name still resolves.
        for (BiomeGenBase biome : BiomeGenBase.func_150565_n()) {
            if (biome != null) {
                String name = biome.field_76791_y.toLowerCase().replace(" ", "");
                // A name that appears more than once in the registry is added only once; contains
                // is a linear scan over the list built so far.
                if (!biomeNames.contains(name)) {
                    biomeNames.add(name);
                }
            }
        }
        
        // Aliases are added after the registry names and before sorting, so the returned list is
        // alphabetical and has no duplicates.
        addBiomeAliases(biomeNames);
        Collections.sort(biomeNames);
        return biomeNames;
    }

    private static void addBiomeAliases(List<String> biomeNames) {
        // Only part of the alias table is suggested; spellings such as 'swampland' or 'jungleedge'
        // are accepted by findBiomeByAlias but never appear in completion.
        String[] aliases = {
            "ocean", "plains", "desert", "forest", "taiga", "swamp", "river",
            "hell", "nether", "sky", "end", "beach", "mushroom", 
            "birchforest", "roofedforest", "coldtaiga", "megataiga",
            "extremehills", "mesa", "savanna", "iceplains", "deepocean",
            "jungle"
        };
        
        for (String alias : aliases) {
            if (!biomeNames.contains(alias)) {
                biomeNames.add(alias);
            }
        }
    }

    public static int getBiomeSearchRadius(BiomeGenBase biome) {
        // There are three tiers: 5000 for the four constants in isRareBiome, 3000 for the seven in
        // isUncommonBiome, and 2000 otherwise. For example, field_76789_p, the alias target of
        // 'mushroom', gets 5000, which the spiral turns into 100 rings of 50 blocks.
        if (isRareBiome(biome)) return 5000;
        if (isUncommonBiome(biome)) return 3000;
        return 2000;
    }

    private static boolean isRareBiome(BiomeGenBase biome) {
        return biome == BiomeGenBase.field_76789_p ||
               biome == BiomeGenBase.field_150589_Z ||
               biome == BiomeGenBase.field_150608_ab ||
               biome == BiomeGenBase.field_150607_aa;
    }

    private static boolean isUncommonBiome(BiomeGenBase biome) {
        return biome == BiomeGenBase.field_76782_w ||
               biome == BiomeGenBase.field_76792_x ||
               biome == BiomeGenBase.field_150574_L ||
               biome == BiomeGenBase.field_150588_X ||
               biome == BiomeGenBase.field_150587_Y ||
               biome == BiomeGenBase.field_150578_U ||
               biome == BiomeGenBase.field_150581_V;
    }
}
