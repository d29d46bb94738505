// Stand-in for Minecraft 1.8.9's ChatComponentText (see README): not the real host class.
package net.minecraft.util;

public class ChatComponentText {

    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String func_150260_c() {
        return text;
    }
}
