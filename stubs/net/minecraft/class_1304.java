// Stand-in for Minecraft's EquipmentSlot (intermediary class_1304), for running the mod here.
package net.minecraft;

/** Where an entity wears or holds a stack: the two hands, four armor slots and the body (animal armor). */
public enum class_1304 { // entity/EquipmentSlot
    field_6173(false, 0, "mainhand"), // MAINHAND
    field_6171(false, 1, "offhand"), // OFFHAND
    field_6166(true, 0, "feet"), // FEET
    field_6172(true, 1, "legs"), // LEGS
    field_6174(true, 2, "chest"), // CHEST
    field_6169(true, 3, "head"), // HEAD
    field_48824(false, 0, "body"); // BODY

    private final boolean armor;
    private final int entityId;
    private final String name;

    class_1304(boolean armor, int entityId, String name) {
        this.armor = armor;
        this.entityId = entityId;
        this.name = name;
    }

    public String method_5923() { return name; } // getName

    /** Index within its group: hand 0/1, armor 0 (feet) to 3 (head). */
    public int method_5927() { return entityId; } // getEntitySlotId

    public boolean method_46643() { return armor; } // isArmorSlot
}
