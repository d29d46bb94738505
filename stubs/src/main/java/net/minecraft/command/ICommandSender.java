// Stand-in for Minecraft 1.8.9's ICommandSender (see README): not the real host interface.
package net.minecraft.command;

import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public interface ICommandSender {

    /** Sends a chat line to this sender. */
    void func_145747_a(ChatComponentText message);

    World func_130014_f_();

    BlockPos func_180425_c();
}
