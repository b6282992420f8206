// Stand-in for Mojang Brigadier's CommandSyntaxException, for running the mod here.
package com.mojang.brigadier.exceptions;

/** A command input that could not be parsed or run. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
