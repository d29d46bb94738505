// Stand-in for Forge's FMLServerStartingEvent (see README): not the real loader's class.
package net.minecraftforge.fml.common.event;

import java.util.List;

import net.minecraft.command.CommandBase;

public class FMLServerStartingEvent {

    private final List<CommandBase> commands;

    /** The server's command list, that registered commands join. */
    public FMLServerStartingEvent(List<CommandBase> commands) {
        this.commands = commands;
    }

    public void registerServerCommand(CommandBase command) {
        commands.add(command);
    }
}
