// Stand-in for Minecraft's LivingEntity (intermediary class_1309), for running the mod here.
package net.minecraft;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An entity with health, equipment, status effects, attributes and an item in use. Equipment is
 * held here by slot; players keep theirs in the inventory instead (see class_1657).
 */
public abstract class class_1309 extends class_1297 { // entity/LivingEntity
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final Map<class_6880<class_1320>, class_1324> attributes = new LinkedHashMap<>();
    private float health;
    private boolean fallFlying;
    private class_1799 activeItemStack = class_1799.field_8037;
    private int itemUseTimeLeft;
    public float field_6283; // bodyYaw
    public float field_6220; // prevBodyYaw

    protected class_1309(class_1937 world, float width, float height) {
        super(world, width, height);
        for (class_6880<class_1320> attribute : java.util.List.of(class_5134.field_23716, class_5134.field_23719,
                class_5134.field_23721, class_5134.field_23723)) {
            attributes.put(attribute, new class_1324(attribute, changed -> { }));
        }
        this.health = method_6063();
    }

    // --- equipment and hands ---

    public class_1799 method_6118(class_1304 slot) { // getEquippedStack
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) { // equipStack
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) { // getStackInHand
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) { // setStackInHand
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() { return method_6118(class_1304.field_6173); } // getMainHandStack
    public class_1306 method_6068() { return class_1306.field_6183; } // getMainArm

    /** Nobody watches pickups in the stand-in; there is nothing to send. */
    public void method_6103(class_1297 item, int count) { } // sendPickup

    // --- using an item (held use) ---

    /** Starts using the stack in that hand for the item's use time, unless already using something. */
    public void method_6019(class_1268 hand) { // setCurrentHand
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        this.activeItemStack = stack;
        this.itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    public boolean method_6115() { return !activeItemStack.method_7960(); } // isUsingItem

    /** Tells the item the use stopped early, then clears it. */
    public void method_6075() { // stopUsingItem
        if (!activeItemStack.method_7960()) {
            activeItemStack.method_7909().method_7840(activeItemStack, method_37908(), this, itemUseTimeLeft);
        }
        method_6021();
    }

    public void method_6021() { // clearActiveItem
        this.activeItemStack = class_1799.field_8037;
        this.itemUseTimeLeft = 0;
    }

    /** Ticks the entity, the item in use and the status effects. */
    @Override
    public void method_5773() { // tick
        super.method_5773();
        this.field_6220 = this.field_6283;
        if (method_6115()) {
            activeItemStack.method_7909().method_7852(method_37908(), this, activeItemStack, itemUseTimeLeft);
            if (--itemUseTimeLeft <= 0 && method_6115()) {
                method_6021();
            }
        }
        Iterator<class_1293> it = activeStatusEffects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().method_5585(this, () -> { })) it.remove();
        }
    }

    // --- food ---

    /** Eats the stack if it is food; returns what is left of it. */
    public class_1799 method_60492(class_1937 world, class_1799 stack) { // tryEatFood
        class_4174 food = stack.method_57824(class_9334.field_50075);
        return food != null ? method_18866(world, stack, food) : stack;
    }

    /** Applies the food's effects (their chance is not rolled here) and uses up one item. */
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) { // eatFood
        if (!world.field_9236) {
            for (class_4174.class_9423 entry : food.comp_2495()) {
                method_6092(new class_1293(entry.comp_2496()));
            }
        }
        if (!method_56992()) stack.method_7934(1);
        return stack;
    }

    public boolean method_56992() { return false; } // isInCreativeMode

    // --- flying with wings ---

    public boolean method_6128() { return fallFlying; } // isFallFlying

    protected void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }

    // --- status effects ---

    /** Adds the effect, or upgrades the one already there; true if anything changed. */
    public boolean method_6092(class_1293 effect) { // addStatusEffect
        class_1293 existing = activeStatusEffects.get(effect.method_5579());
        if (existing == null) {
            activeStatusEffects.put(effect.method_5579(), effect);
            return true;
        }
        return existing.method_5590(effect);
    }

    public boolean method_6016(class_6880<class_1291> effect) { // removeStatusEffect
        return activeStatusEffects.remove(effect) != null;
    }

    public boolean method_6059(class_6880<class_1291> effect) { return activeStatusEffects.containsKey(effect); } // hasStatusEffect

    // --- attributes ---

    /** Null for an attribute this entity does not have. */
    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); } // getAttributeInstance

    public double method_45325(class_6880<class_1320> attribute) { // getAttributeValue
        class_1324 instance = method_5996(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.method_6194();
    }

    // --- health and damage ---

    public float method_6032() { return health; } // getHealth
    public void method_6033(float health) { this.health = Math.max(0f, Math.min(health, method_6063())); } // setHealth
    public float method_6063() { return (float) method_45325(class_5134.field_23716); } // getMaxHealth
    public boolean method_29504() { return health <= 0f; } // isDead

    @Override
    public boolean method_5805() { return !method_31481() && health > 0f; } // isAlive

    /** A hit on a living entity lands through applyDamage; false if dead or nothing was dealt. */
    public boolean method_5643(class_1282 source, float amount) { // damage
        if (method_29504() || amount <= 0f) return false;
        method_6074(source, amount);
        return true;
    }

    /** Takes the amount off health (no armor or resistance in the stand-in). */
    protected void method_6074(class_1282 source, float amount) { // applyDamage
        if (amount > 0f) method_6033(health - amount);
    }
}
