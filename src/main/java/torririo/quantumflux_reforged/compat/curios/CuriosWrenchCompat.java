package torririo.quantumflux_reforged.compat.curios;

import torririo.quantumflux_reforged.compat.WrenchCompat;

import net.minecraft.world.entity.player.Player;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Curios-specific half of the wrench-compat layer: checks the player's Curios slots for an equipped wrench.
 */
public final class CuriosWrenchCompat {
    private CuriosWrenchCompat() {}

    /**
     * True when any Curios slot holds an item that WrenchCompat.isWrench accepts. Only the first
     * match is looked up.
     */
    public static boolean hasWrenchEquipped(Player player) {
        return CuriosApi.getCuriosHelper().findFirstCurio(player, WrenchCompat::isWrench).isPresent();
    }
}
