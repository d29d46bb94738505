// Stand-in for Minecraft 1.8.9's EnumChatFormatting (see README): not the real host class.
package net.minecraft.util;

public enum EnumChatFormatting {
    RED('c'), GRAY('7'), YELLOW('e'), GREEN('a');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    /** The host's colour code: the section sign and the colour's character. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
