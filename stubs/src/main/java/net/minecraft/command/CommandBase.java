// Stand-in for Minecraft 1.8.9's CommandBase (see README): not the real host class, only what the mod calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.BlockPos;

public abstract class CommandBase {

    /** The command's name. */
    public abstract String func_71517_b();

    /** The command's usage text. */
    public abstract String func_71518_a(ICommandSender sender);

    public abstract List<String> func_71514_a();

    /** Runs the command. */
    public abstract void func_71515_b(ICommandSender sender, String[] args) throws CommandException;

    /** Tab completions for the arguments typed so far. */
    public abstract List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos);

    /** Whether the sender may use the command. */
    public abstract boolean func_71519_b(ICommandSender sender);

    /** The names that begin with the last argument, ignoring case. */
    public static List<String> func_175762_a(String[] args, Collection<?> names) {
        String last = args[args.length - 1].toLowerCase();
        List<String> matches = new ArrayList<>();
        for (Object name : names) {
            if (name.toString().toLowerCase().startsWith(last)) {
                matches.add(name.toString());
            }
        }
        return matches;
    }
}
