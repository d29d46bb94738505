// Stand-in for Minecraft 1.8.9's CommandException (see README): not the real host class.
package net.minecraft.command;

/**
 * This stub carries no message, unlike the host's, which takes a message and its format arguments.
 */
public class CommandException extends Exception {
}
