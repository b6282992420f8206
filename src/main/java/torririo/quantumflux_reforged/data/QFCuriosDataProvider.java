/*
 * Declares Curios data for the mod during data generation: two slots, each with an icon and a
 * validator, and a player entity entry that receives both slots.
 */
package torririo.quantumflux_reforged.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

import top.theillusivec4.curios.api.CuriosDataProvider;

public class QFCuriosDataProvider extends CuriosDataProvider {

    public QFCuriosDataProvider(PackOutput output, ExistingFileHelper fileHelper, CompletableFuture<HolderLookup.Provider> registries) {
        super("quantumflux_reforged", output, fileHelper, registries);
    }

    @Override
    public void generate(HolderLookup.Provider registries, ExistingFileHelper fileHelper) {
        // The quibit_cell slot uses the curios:tag validator, which admits items by tag
        // membership; the accessory slot below uses curios:all, which admits any item.
        createSlot("quibit_cell")
                .icon(new ResourceLocation("quantumflux_reforged", "slot/empty_quibit_cell_slot"))
                .addValidator(new ResourceLocation("curios", "tag"));

        createSlot("accessory")
                .icon(new ResourceLocation("quantumflux_reforged", "slot/empty_accessory_slot"))
                .addValidator(new ResourceLocation("curios", "all"));

        // The names passed to addSlots must match the slot ids created above, or the player would
        // not get those slots.
        createEntities("player")
                .addPlayer()
                .addSlots("quibit_cell", "accessory");
    }
}
