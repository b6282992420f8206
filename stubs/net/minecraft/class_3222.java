// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222), for running the mod here.
package net.minecraft;

import java.util.OptionalInt;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.server.MinecraftServer;

/** A player on the server: opens menus with sync ids. There is no connection to send anything over. */
public class class_3222 extends class_1657 { // server/network/ServerPlayerEntity
    public final class_3225 field_13974 = new class_3225(this); // interactionManager
    private int field_13986; // screenHandlerSyncId
    /** The last message the player was sent (chat or action bar); there is no client to show it. */
    public class_2561 lastMessage;
    /** The opening data Fabric API would send the client with the last extended menu opened. */
    public Object lastOpeningData;

    /** The game profile and client options are reduced to a name. */
    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, class_2338.field_10980, 0f, name);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) { lastMessage = message; } // sendMessage

    public class_3218 method_51469() { return (class_3218) method_37908(); } // getServerWorld

    /** Sync ids run 1..100 and wrap around. */
    private void method_14255() { field_13986 = field_13986 % 100 + 1; } // incrementScreenHandlerSyncId

    /**
     * Closes any open menu, then makes the new one with the next sync id and makes it the current
     * menu. Empty if the factory gives no menu.
     */
    @Override
    public OptionalInt method_17355(class_3908 factory) { // openHandledScreen
        if (factory == null) return OptionalInt.empty();
        if (field_7512 != field_7498) method_7346();
        method_14255();
        class_1703 handler = factory.createMenu(field_13986, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        if (factory instanceof ExtendedScreenHandlerFactory<?> extended) lastOpeningData = extended.getScreenOpeningData(this);
        return OptionalInt.of(field_13986);
    }
}
