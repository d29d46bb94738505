package com.zenraren.locatebackport;

import com.zenraren.locatebackport.command.CommandLocate;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * The class the loader starts: registers /locate when the server starts
 */
@Mod(modid = "locatebackport")
public class LocateBackport {

    /**
     * The loader finds this handler by its annotation and its single FMLServerStartingEvent
     * parameter.
     */
    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandLocate());
    }
}
