// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129), for running the mod here.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/** A packet buffer that knows the registries, for values sent by registry id. */
public class class_9129 extends class_2540 { // network/RegistryByteBuf
    private final class_5455 registryManager;

    public class_9129(ByteBuf buf, class_5455 registryManager) {
        super(buf);
        this.registryManager = registryManager;
    }

    public class_5455 method_56349() { // getRegistryManager
        return registryManager;
    }
}
