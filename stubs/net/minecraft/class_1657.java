// Stand-in for Minecraft's PlayerEntity (intermediary class_1657), for running the mod here.
package net.minecraft;

import java.util.OptionalInt;

/**
 * A player: inventory (which also holds what the player wears and holds), abilities, hunger,
 * experience and the open menu. The game profile is reduced to a name.
 */
public abstract class class_1657 extends class_1309 { // entity/player/PlayerEntity
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    public final class_1723 field_7498; // playerScreenHandler
    public class_1703 field_7512; // currentScreenHandler
    public int field_7495; // totalExperience

    protected class_1657(class_1937 world, class_2338 pos, float yaw, String name) {
        super(world, 0.6f, 1.8f);
        this.name = name;
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0f);
        this.field_7498 = new class_1723(inventory, !world.field_9236, this);
        this.field_7512 = field_7498;
        // Players' base values differ from the attributes' defaults.
        method_5996(class_5134.field_23719).method_6192(0.1);
        method_5996(class_5134.field_23721).method_6192(1.0);
    }

    public class_1661 method_31548() { return inventory; } // getInventory
    public class_1656 method_31549() { return abilities; } // getAbilities
    public class_1702 method_7344() { return hungerManager; } // getHungerManager

    public boolean method_7337() { return abilities.field_7477; } // isCreative

    @Override
    public boolean method_56992() { return method_7337(); } // isInCreativeMode


    @Override
    public float method_5751() { return 1.62f; } // getStandingEyeHeight

    @Override
    public class_2561 method_5477() { return class_2561.method_30163(name); } // getName

    // --- equipment lives in the inventory ---

    @Override
    public class_1799 method_6118(class_1304 slot) { // getEquippedStack
        if (slot == class_1304.field_6173) return inventory.method_7391();
        if (slot == class_1304.field_6171) return inventory.field_7544.get(0);
        if (slot.method_46643()) return inventory.field_7548.get(slot.method_5927());
        return class_1799.field_8037;
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { // equipStack
        if (slot == class_1304.field_6173) inventory.method_5447(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) inventory.field_7544.set(0, stack);
        else if (slot.method_46643()) inventory.field_7548.set(slot.method_5927(), stack);
    }

    // --- flying with wings ---

    public void method_23669() { setFallFlying(true); } // startFallFlying
    public void method_23670() { setFallFlying(false); } // stopFallFlying

    // --- experience ---

    /** Adds points to the total. */
    public void method_7255(int experience) { // addExperience
        field_7495 = Math.max(0, field_7495 + experience);
    }

    // --- messages and syncing (nothing is sent in the stand-in) ---

    public void method_7353(class_2561 message, boolean overlay) { } // sendMessage
    public void method_7355() { } // sendAbilitiesUpdate

    // --- menus ---

    /** Only a server player opens menus. */
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); } // openHandledScreen

    /** Closes the open menu and goes back to the player's own. */
    public void method_7346() { // closeHandledScreen
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }

    // --- damage ---

    /** Same as for any living entity; the player's own step a hit lands in. */
    @Override
    protected void method_6074(class_1282 source, float amount) { // applyDamage
        super.method_6074(source, amount);
    }

    /** Main-hand tool speed, a fifth under water and another fifth off the ground. */
    public float method_7351(class_2680 state) { // getBlockBreakingSpeed
        float speed = inventory.method_7370(state);
        if (method_5777(class_3486.field_15517)) speed /= 5f;
        if (!method_24828()) speed /= 5f;
        return speed;
    }

    /** Blocks that need no tool, or a main-hand tool suited to the block. */
    public boolean method_7305(class_2680 state) { // canHarvest
        return !state.method_29291() || inventory.method_7391().method_7951(state);
    }

    /** Invulnerable players (creative) take nothing. */
    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        if (abilities.field_7480) return false;
        return super.method_5643(source, amount);
    }
}
