// Stand-in for Mojang Brigadier's ArgumentBuilder, for running the mod here.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

/** Builds a command node: the command it runs. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private Command<S> command;

    protected abstract T getThis();

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }
}
