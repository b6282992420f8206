// Stand-in for Mojang Brigadier's Message, for running the mod here.
package com.mojang.brigadier;

/** Something that can be shown to a command user. */
public interface Message {
    String getString();
}
