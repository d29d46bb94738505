/*
 * Answers a chat command with the coordinates of a structure or biome near the sender. The execute
 * method lowercases the first argument and checks it against the six structure names. A structure
 * name goes to a circle-sampling search, except "monument", which goes to OceanMonumentHelper. Any
 * other name is resolved through BiomeFinder and searched in a square spiral whose radius depends
 * on the biome. Both paths send a yellow progress line, then either green coordinates with a
 * truncated distance or a red failure message.
 */
package com.zenraren.locatebackport.command;

import com.zenraren.locatebackport.helper.BiomeFinder;
import com.zenraren.locatebackport.helper.OceanMonumentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Main /locate command
 * Supports both structures and biomes
 */
public class CommandLocate extends CommandBase {

    @Override
    public String func_71517_b() {
        return "locate";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/locate <structure|biome>";
    }

    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("find", "locatebiome");
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        // With no arguments, four usage lines are sent and nothing is searched; any argument after
        // the first is ignored everywhere below.
        if (args.length < 1) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Usage: /locate <structure|biome>"));
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GRAY + "Structures: village, stronghold, mineshaft, fortress, temple, monument"));
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GRAY + "Biomes: plains, desert, forest, jungle, mushroom, etc."));
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GRAY + "Use tab completion to see all options"));
            return;
        }

        // Lowercasing here is why the structure list and the suggestions are all lowercase; for
        // example 'Village' becomes 'village' and takes the structure path.
        String targetName = args[0].toLowerCase();
        World world = sender.func_130014_f_();
        
        // When field_72995_K is set the command returns silently, so no search runs and no message
        // is sent.
        if (world.field_72995_K) return;
        
        BlockPos playerPos = sender.func_180425_c();

        // Any name outside the six structure names, including a misspelled structure, takes the
        // biome path and ends as 'Unknown biome' if BiomeFinder cannot resolve it.
        if (isStructure(targetName)) {
            locateStructure(sender, world, playerPos, targetName);
        } else {
            // Try as biome
            locateBiome(sender, world, playerPos, targetName);
        }
    }

    private boolean isStructure(String name) {
        // This list must match the tab completion list and the cases in isStructureAt.
        String[] structures = {"village", "stronghold", "mineshaft", "fortress", 
                              "temple", "monument"};
        return Arrays.asList(structures).contains(name);
    }

    private void locateStructure(ICommandSender sender, World world, 
                                  BlockPos playerPos, String structureName) {
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.YELLOW + "Searching for " + structureName + "..."));

        BlockPos foundPos = findNearestStructure(world, playerPos, structureName);
        
        if (foundPos != null) {
            // The square root of the func_177951_i result is cast to int, which truncates; for
            // example a value of 20000 gives 141.
            int distance = (int) Math.sqrt(playerPos.func_177951_i(foundPos));
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Found " + structureName + " at " + 
                foundPos.func_177958_n() + ", " + foundPos.func_177952_p() +
                " (" + distance + " blocks away)"));
            // Only X and Z are reported, because every position produced by these searches has the
            // fixed Y of 64 used when sampling.
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GRAY + "Coordinates: " + 
                foundPos.func_177958_n() + " ~ " + foundPos.func_177952_p()));
        } else {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Could not find " + structureName + " within search radius"));
        }
    }

    private void locateBiome(ICommandSender sender, World world, 
                             BlockPos playerPos, String biomeName) {
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.YELLOW + "Searching for " + biomeName + " biome..."));

        // The lowercased argument is passed as typed; BiomeFinder also strips spaces and
        // underscores before matching.
        BiomeGenBase targetBiome = BiomeFinder.findBiomeByName(biomeName);
        
        if (targetBiome == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Unknown biome: " + biomeName));
            return;
        }

        // The same radius bounds the search and is echoed in the failure message, so a biome in
        // the uncommon tier reports 'within 3000 blocks'.
        int searchRadius = BiomeFinder.getBiomeSearchRadius(targetBiome);
        BlockPos foundPos = BiomeFinder.findNearestBiome(world, playerPos, targetBiome, searchRadius);
        
        if (foundPos != null) {
            int distance = (int) Math.sqrt(playerPos.func_177951_i(foundPos));
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Found " + targetBiome.field_76791_y + " at " + 
                foundPos.func_177958_n() + ", " + foundPos.func_177952_p() +
                " (" + distance + " blocks away)"));
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GRAY + "Coordinates: " + 
                foundPos.func_177958_n() + " ~ " + foundPos.func_177952_p()));
        } else {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Could not find " + targetBiome.field_76791_y + 
                " within " + searchRadius + " blocks"));
        }
    }

    /**
     * Monuments skip the circle sampling and use a chunk-grid search with the same 5000-block
     * limit.
     */
    private BlockPos findNearestStructure(World world, BlockPos center, String structureName) {
        if ("monument".equals(structureName)) {
            return OceanMonumentHelper.findNearestOceanMonument(world, center, 5000);
        }
        
        int maxRadius = 5000;
        int step = 100;
        
        // Sample points on growing circles around the center
        for (int radius = step; radius <= maxRadius; radius += step) {
            // Radii run from 100 to 5000 in steps of 100, with 36 angles 10 degrees apart, so at
            // most 1800 points are tested; for example centre (0, y, 0), radius 100 and angle 90
            // give cos*100 truncated to 0 and sin*100 = 100, which is (0, 64, 100).
            for (int angle = 0; angle < 360; angle += 10) {
                double rad = Math.toRadians(angle);
                int x = center.func_177958_n() + (int)(radius * Math.cos(rad));
                int z = center.func_177952_p() + (int)(radius * Math.sin(rad));
                // Y is fixed at 64 whatever the sender's height, and the first sampled point that
                // passes is returned, not a position taken from the structure itself.
                BlockPos checkPos = new BlockPos(x, 64, z);
                
                if (isStructureAt(world, checkPos, structureName)) {
                    return checkPos;
                }
            }
        }
        return null;
    }

    /**
     * Each case tests only the sampled point's biome or the value of
     * world.field_73011_w.func_177502_q(). For the village case any biome other than the four
     * listed constants passes. For stronghold and mineshaft a value of 0 passes, so the first
     * sample (radius 100, angle 0) is returned whenever that holds.
     */
    private boolean isStructureAt(World world, BlockPos pos, String structureName) {
        BiomeGenBase biome = world.func_180494_b(pos);
        
        switch (structureName) {
            case "village":
                return biome != BiomeGenBase.field_76771_b && 
                       biome != BiomeGenBase.field_150575_M && 
                       biome != BiomeGenBase.field_76781_i &&
                       biome != BiomeGenBase.field_76787_r;
            case "monument":
                return OceanMonumentHelper.isOceanMonumentAt(world, pos);
            case "temple":
                return biome == BiomeGenBase.field_76769_d || biome == BiomeGenBase.field_76782_w;
            case "fortress":
                return world.field_73011_w.func_177502_q() == -1;
            case "stronghold":
            case "mineshaft":
                return world.field_73011_w.func_177502_q() == 0;
            // This is only reached for names outside the six cases, which the execute path filters
            // out beforehand.
            default:
                return false;
        }
    }

    @Override
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        // Suggestions are given only for the first argument; any other position returns null. The
        // six structure names come first, then BiomeFinder's sorted list, and both are passed with
        // the typed args to the inherited func_175762_a.
        if (args.length == 1) {
            List<String> suggestions = new ArrayList<>();
            suggestions.addAll(Arrays.asList("village", "stronghold", "mineshaft", "fortress", "temple", "monument"));
            suggestions.addAll(BiomeFinder.getAllBiomeNames());
            return func_175762_a(args, suggestions);
        }
        return null;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // No sender is refused here, because this check returns true unconditionally.
        return true;
    }
}
