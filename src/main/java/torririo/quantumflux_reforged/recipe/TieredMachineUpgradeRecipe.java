/*
 * Position-independent crafting recipe that raises a machine item by one tier. matches accepts a
 * grid holding exactly one machine item and one tier-upgrade item whose target is the machine's
 * next tier. assemble then returns a single copy of the machine with the new tier level stored in
 * its block-entity tag. The two Container-typed overrides at the end cast to CraftingContainer and
 * delegate to these methods.
 */
package torririo.quantumflux_reforged.recipe;

import torririo.quantumflux_reforged.item.TierUpgradeItem;
import torririo.quantumflux_reforged.machine.MachineBlockItem;
import torririo.quantumflux_reforged.machine.MachineTier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class TieredMachineUpgradeRecipe extends CustomRecipe {

    public TieredMachineUpgradeRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    public boolean matches(CraftingContainer container, Level level) {
        ItemStack machine = ItemStack.f_41583_;
        ItemStack upgrade = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;
            if (stack.m_41720_() instanceof MachineBlockItem) {
                // A second machine or a second upgrade anywhere in the grid rejects the recipe, as
                // does any other item below.
                if (!machine.m_41619_()) return false;
                machine = stack;
            } else if (stack.m_41720_() instanceof TierUpgradeItem) {
                if (!upgrade.m_41619_()) return false;
                upgrade = stack;
            } else {
                return false;
            }
        }

        if (machine.m_41619_() || upgrade.m_41619_()) return false;

        TierUpgradeItem upgradeItem = (TierUpgradeItem) upgrade.m_41720_();
        MachineTier currentTier = MachineBlockItem.getTier(machine);
        // Only a one-step upgrade matches: the upgrade's target must equal next() of the machine's
        // current tier, so an upgrade that skips a tier or repeats the current one fails.
        return currentTier.next() == upgradeItem.getTargetTier();
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack machine = ItemStack.f_41583_;
        TierUpgradeItem upgradeItem = null;

        // No checks here; assemble relies on matches having accepted the grid and takes the last
        // machine and upgrade it finds.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41720_() instanceof MachineBlockItem) {
                machine = stack;
            } else if (stack.m_41720_() instanceof TierUpgradeItem upgrade) {
                upgradeItem = upgrade;
            }
        }

        if (machine.m_41619_() || upgradeItem == null) return ItemStack.f_41583_;

        // Copying leaves the grid stack untouched, and count 1 gives one machine even from a
        // larger stack. Only the Tier value under BlockEntityTag is written, so the rest of the
        // copied tag stays as it was.
        ItemStack result = machine.m_41777_();
        result.m_41764_(1);
        result.m_41698_("BlockEntityTag").m_128405_("Tier", upgradeItem.getTargetTier().level());
        return result;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Two items need at least two slots, so a 1x1 grid is refused.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return QuantumRecipes.TIERED_MACHINE_UPGRADE.get();
    }

    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return assemble((CraftingContainer) container, access);
    }

    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }
}
