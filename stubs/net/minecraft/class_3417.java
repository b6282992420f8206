// Stand-in for Minecraft's SoundEvents (intermediary class_3417), for running the mod here.
package net.minecraft;

/** The vanilla sounds the mod plays. */
public final class class_3417 { // sound/SoundEvents
    public static final class_6880<class_3414> field_14622 = entry("ui.button.click"); // UI_BUTTON_CLICK
    public static final class_6880<class_3414> field_14862 = entry("item.armor.equip_iron"); // ITEM_ARMOR_EQUIP_IRON
    public static final class_3414 field_14627 = of("entity.experience_orb.pickup"); // ENTITY_EXPERIENCE_ORB_PICKUP
    public static final class_3414 field_14802 = of("block.beacon.ambient"); // BLOCK_BEACON_AMBIENT
    public static final class_3414 field_14879 = of("entity.enderman.teleport"); // ENTITY_ENDERMAN_TELEPORT
    public static final class_3414 field_15197 = of("entity.item.pickup"); // ENTITY_ITEM_PICKUP

    private class_3417() {
    }

    private static class_3414 of(String id) {
        return class_3414.method_47908(class_2960.method_60656(id));
    }

    private static class_6880<class_3414> entry(String id) {
        return class_6880.method_40223(of(id));
    }
}
