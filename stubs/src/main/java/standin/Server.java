// Stand-in for the host's server (Minecraft 1.8.9 with the Forge loader), see README: not the real
// game. It makes a world and one player, starts the mod as the loader does, and runs typed commands.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class Server {

    /** The mod class that the loader starts. */
    static final String MOD_CLASS = "com.zenraren.locatebackport.LocateBackport";

    /**
     * Arguments: seed [dimension [x z]]. Reads lines such as "/locate village"; a line that ends
     * in a Tab prints the completions of its last word.
     */
    public static void main(String[] args) throws Exception {
        World world = new World(Long.parseLong(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        BlockPos pos = args.length > 3
            ? new BlockPos(Integer.parseInt(args[2]), 64, Integer.parseInt(args[3])) : new BlockPos(0, 64, 0);
        EntityPlayer player = new EntityPlayer(world, pos) {
            @Override
            public void func_145747_a(ChatComponentText message) {
                System.out.println(message.func_150260_c());
            }
        };
        Map<String, CommandBase> commands = start(Class.forName(MOD_CLASS));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            boolean complete = line.endsWith("\t");
            String[] words = (complete ? line.substring(0, line.length() - 1) : line.trim())
                .replaceFirst("^/", "").split(" ", -1);
            CommandBase command = commands.get(words[0]);
            String[] commandArgs = new String[words.length - 1];
            System.arraycopy(words, 1, commandArgs, 0, commandArgs.length);
            if (command == null) {
                System.out.println(EnumChatFormatting.RED + "Unknown command: " + words[0]);
            } else if (!command.func_71519_b(player)) {
                System.out.println(EnumChatFormatting.RED + "You do not have permission to use this command");
            } else if (complete) {
                List<String> completions = command.func_180525_a(player, commandArgs, pos);
                System.out.println(completions == null ? "" : String.join(" ", completions));
            } else {
                // A CommandException thrown here ends this loop; the host's command handler
                // catches it and tells the sender.
                command.func_71515_b(player, commandArgs);
            }
        }
    }

    /**
     * Creates the mod and calls its server-starting event handlers, as the loader does. Gives each
     * registered command under its name and its aliases.
     */
    public static Map<String, CommandBase> start(Class<?> modClass) throws Exception {
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " has no @Mod");
        }
        Object mod = modClass.newInstance();
        List<CommandBase> registered = new ArrayList<>();
        for (Method method : modClass.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && parameters.length == 1 && parameters[0] == FMLServerStartingEvent.class) {
                method.invoke(mod, new FMLServerStartingEvent(registered));
            }
        }
        Map<String, CommandBase> byName = new HashMap<>();
        for (CommandBase command : registered) {
            byName.put(command.func_71517_b(), command);
            for (String alias : command.func_71514_a()) {
                // Here an alias replaces whatever already holds that key; the host's
                // CommandHandler keeps a key that is another command's own name.
                byName.put(alias, command);
            }
        }
        return byName;
    }
}
