// Stand-in for Minecraft 1.8.9's EntityPlayer (see README): not the real host class. Whoever makes a
// player says where its chat lines go.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public abstract class EntityPlayer implements ICommandSender {

    private final World world;
    private final BlockPos pos;

    public EntityPlayer(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public World func_130014_f_() {
        return world;
    }

    @Override
    public BlockPos func_180425_c() {
        return pos;
    }
}
