package com.zenraren.locatebackport;

import static net.minecraft.util.EnumChatFormatting.GREEN;
import static net.minecraft.util.EnumChatFormatting.RED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenraren.locatebackport.command.CommandLocate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.command.CommandBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import org.junit.Test;

import standin.Server;

/** Runs /locate as the loader registers it, in worlds whose biomes each test lays out. */
public class LocateBackportTest {

    /**
     * Every expected distance is measured from here: for example, an answer at 100, 0 from this
     * spot gives 100 blocks.
     */
    private static final BlockPos PLAYER = new BlockPos(0, 64, 0);

    private static CommandBase locate() throws Exception {
        // Looking the command up by name also exercises registration, and the mod instance is new
        // on each call.
        return Server.start(LocateBackport.class).get("locate");
    }

    private static World world(int dimension, Function<BlockPos, BiomeGenBase> layout) {
        // Seed 42 is fixed because the monument test replays draws from it, and the dimension
        // still reaches the WorldProvider.
        return new World(42, dimension) {
            // The override replaces the whole lookup, including the stub's nether and end switch,
            // so the layout alone decides each biome, even in dimension -1.
            @Override
            public BiomeGenBase func_180494_b(BlockPos pos) {
                return layout.apply(pos);
            }
        };
    }

    /** The chat lines that a player at pos gets for /locate args. */
    private static List<String> run(World world, BlockPos pos, String... args) throws Exception {
        List<String> lines = new ArrayList<>();
        // Each message is appended in the order it is sent, so a list index equals the command's
        // line order.
        EntityPlayer player = new EntityPlayer(world, pos) {
            @Override
            public void func_145747_a(ChatComponentText message) {
                lines.add(message.func_150260_c());
            }
        };
        locate().func_71515_b(player, args);
        return lines;
    }

    private static World everywhere(int dimension, BiomeGenBase biome) {
        return world(dimension, pos -> biome);
    }

    @Test
    public void serverStartRegistersTheCommandUnderItsNameAndAliases() throws Exception {
        // Server.start maps the name and each alias to the same object, so assertSame proves that
        // one instance serves all three names.
        Map<String, CommandBase> commands = Server.start(LocateBackport.class);
        assertTrue(commands.get("locate") instanceof CommandLocate);
        assertSame(commands.get("locate"), commands.get("find"));
        assertSame(commands.get("locate"), commands.get("locatebiome"));
    }

    @Test
    public void noArgumentPrintsUsageAndSearchesNothing() throws Exception {
        // Any biome lookup throws and fails the test, so the usage path must not search; four
        // lines are expected, the red usage line first.
        List<String> lines = run(world(0, pos -> { throw new AssertionError("searched"); }), PLAYER);
        assertEquals(4, lines.size());
        assertEquals(RED + "Usage: /locate <structure|biome>", lines.get(0));
    }

    @Test
    public void structuresAreFoundWithCoordinatesAndWholeBlockDistance() throws Exception {
        // Plains from x = 250 on, ocean elsewhere: the first ring to reach them is 300 blocks out.
        World eastPlains = world(0, pos -> pos.func_177958_n() >= 250 ? BiomeGenBase.field_76772_c : BiomeGenBase.field_76771_b);
        // Matching ignores case ("Village" works). The literal prefixes are the stub's yellow and
        // gray codes, and "~" stands in the y slot of the coordinates.
        assertEquals(Arrays.asList("\u00a7eSearching for village...", GREEN + "Found village at 300, 0 (300 blocks away)",
            "\u00a77Coordinates: 300 ~ 0"), run(eastPlains, PLAYER, "Village"));

        // 100 blocks east and 6 down: sqrt(10036) is cut to 100.
        BlockPos above = new BlockPos(0, 70, 0);
        // Jungle everywhere gives a temple at the first probe. Plains everywhere, next, gives
        // none.
        assertEquals(GREEN + "Found temple at 100, 0 (100 blocks away)",
            run(everywhere(0, BiomeGenBase.field_76782_w), above, "temple").get(1));
        assertEquals(RED + "Could not find temple within search radius",
            run(everywhere(0, BiomeGenBase.field_76772_c), PLAYER, "temple").get(1));

        // Fortress is expected only with Hell in dimension -1, and never in overworld plains.
        assertEquals(GREEN + "Found fortress at 100, 0 (100 blocks away)",
            run(everywhere(-1, BiomeGenBase.field_76778_j), PLAYER, "fortress").get(1));
        assertEquals(RED + "Could not find fortress within search radius",
            run(everywhere(0, BiomeGenBase.field_76772_c), PLAYER, "fortress").get(1));
    }

    @Test
    public void strongholdAndMineshaftAreFoundInTheOverworldOnly() throws Exception {
        for (String name : Arrays.asList("stronghold", "mineshaft")) {
            // Ocean in the overworld is enough for both structures, but Hell in the nether finds
            // neither.
            assertEquals(GREEN + "Found " + name + " at 100, 0 (100 blocks away)",
                run(everywhere(0, BiomeGenBase.field_76771_b), PLAYER, name).get(1));
            assertEquals(RED + "Could not find " + name + " within search radius",
                run(everywhere(-1, BiomeGenBase.field_76778_j), PLAYER, name).get(1));
        }
    }

    @Test
    public void monumentIsTheSeedDerivedDeepOceanChunkNearestThePlayer() throws Exception {
        // Region (0, 0) of world seed 42 centres its monument on a chunk drawn from this seed.
        Random random = new Random(42 + 10387313);
        // Replays the two draws in order, x then z, each a chunk multiple from 0 to 416.
        int x = random.nextInt(27) * 16, z = random.nextInt(27) * 16;
        // Offset 3 east and 4 south of the chunk corner, so the distance is sqrt(9 + 16) = 5.
        BlockPos near = new BlockPos(x + 3, 64, z + 4);
        assertEquals(GREEN + "Found monument at " + x + ", " + z + " (5 blocks away)",
            run(everywhere(0, BiomeGenBase.field_150575_M), near, "monument").get(1));
        // Plain ocean, not Deep Ocean, yields no monument.
        assertEquals(RED + "Could not find monument within search radius",
            run(everywhere(0, BiomeGenBase.field_76771_b), near, "monument").get(1));
    }

    @Test
    public void biomesAreFoundByNameOrAliasOnTheNearestSquareRing() throws Exception {
        // Extreme Hills+ where x >= 120 and z >= 0: ring 3 reaches it on its east side at z = 0.
        World hills = world(0, pos -> pos.func_177958_n() >= 120 && pos.func_177952_p() >= 0
            ? BiomeGenBase.field_150580_W : BiomeGenBase.field_76771_b);
        // "extreme_HILLS+" must match "Extreme Hills+", ignoring case and reading the underscore
        // as the space.
        assertEquals(GREEN + "Found Extreme Hills+ at 150, 0 (150 blocks away)", run(hills, PLAYER, "extreme_HILLS+").get(1));
        // The first probe on ring 1 is its north-west corner: sqrt(50² + 50²) ≈ 70.7, reported as
        // 70.
        assertEquals(GREEN + "Found Swampland at -50, -50 (70 blocks away)",
            run(everywhere(0, BiomeGenBase.field_76780_h), PLAYER, "swamp").get(1));
    }

    @Test
    public void biomesNotFoundOrUnknown() throws Exception {
        World ocean = everywhere(0, BiomeGenBase.field_76771_b);
        // Each biome is expected to carry its own radius: 5000 for mushroom, 3000 for jungle and
        // 2000 for plains.
        assertEquals(RED + "Could not find MushroomIsland within 5000 blocks", run(ocean, PLAYER, "mushroom").get(1));
        assertEquals(RED + "Could not find Jungle within 3000 blocks", run(ocean, PLAYER, "jungle").get(1));
        assertEquals(RED + "Could not find Plains within 2000 blocks", run(ocean, PLAYER, "plains").get(1));
        assertEquals(RED + "Unknown biome: nowhere", run(ocean, PLAYER, "nowhere").get(1));
        // A misspelt structure name is not corrected; it falls through to the biome lookup and
        // fails there.
        assertEquals(RED + "Unknown biome: vilage", run(ocean, PLAYER, "vilage").get(1));
    }

    @Test
    public void tabCompletesTheFirstArgumentOnly() throws Exception {
        // Completion lists lowercase, spaceless names in this fixed order for the prefix "Me", in
        // any case.
        assertEquals(Arrays.asList("megataiga", "megataigahills", "mesa", "mesaplateau", "mesaplateauf"),
            locate().func_180525_a(null, new String[] {"Me"}, PLAYER));
        // A second argument gets null, not an empty list.
        assertNull(locate().func_180525_a(null, new String[] {"village", ""}, PLAYER));
    }

    @Test
    public void clientWorldGetsNoAnswer() throws Exception {
        World client = everywhere(0, BiomeGenBase.field_76772_c);
        // With the client flag set, not even the search notice is sent.
        client.field_72995_K = true;
        assertTrue(run(client, PLAYER, "village").isEmpty());
    }
}
