// Stand-in for Minecraft's CommandManager (intermediary class_2170), for running the mod here.
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class class_2170 { // server/command/CommandManager
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { // literal
        return LiteralArgumentBuilder.literal(literal);
    }

    /** Which kind of server the commands are registered for. */
    public enum class_5364 { // server/command/CommandManager$RegistrationEnvironment
        field_25419 // ALL
    }
}
