/*
 * Recipe ingredient that accepts a quibit cluster stack only when the tier read by
 * MachineBlockItem.getTier equals the tier it was built with. In JSON it describes itself as its
 * type ID plus the tier's name, and over the network as the tier's level. The nested Serializer
 * parses both forms back into an ingredient with the same tier.
 */
package torririo.quantumflux_reforged.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.machine.MachineBlockItem;
import torririo.quantumflux_reforged.machine.MachineTier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.IIngredientSerializer;

public class TieredQuibitClusterIngredient extends Ingredient {

    public static final ResourceLocation ID = new ResourceLocation("quantumflux_reforged", "tiered_quibit_cluster");
    public static final Serializer SERIALIZER = new Serializer();

    private final MachineTier tier;

    protected TieredQuibitClusterIngredient(MachineTier tier) {
        // The base item list holds a plain cluster stack with no tier, so it names the item but
        // cannot stand in for the tier check in test.
        super(Stream.of(new ItemValue(new ItemStack(QuantumBlocks.QUIBIT_CLUSTER.getItem()))));
        this.tier = tier;
    }

    public static TieredQuibitClusterIngredient of(MachineTier tier) {
        return new TieredQuibitClusterIngredient(tier);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        // Null and empty stacks never match, and neither does any item other than the cluster.
        if (stack == null || stack.m_41619_()) return false;
        if (!stack.m_150930_(QuantumBlocks.QUIBIT_CLUSTER.getItem())) return false;
        return MachineBlockItem.getTier(stack) == tier;
    }

    @Override
    public boolean isSimple() {
        // The tier lives in the stack's tag, so every match, shapeless ones included, goes through test().
        return false;
    }

    @Override
    public JsonElement m_43942_() {
        JsonObject json = new JsonObject();
        json.addProperty("type", ID.toString());
        json.addProperty("tier", tier.m_7912_());
        return json;
    }

    @Override
    public IIngredientSerializer<? extends Ingredient> getSerializer() {
        return SERIALIZER;
    }

    public static class Serializer implements IIngredientSerializer<TieredQuibitClusterIngredient> {

        @Override
        public TieredQuibitClusterIngredient parse(FriendlyByteBuf buffer) {
            // Mirrors write: the tier travels as its level and comes back through byLevel.
            return new TieredQuibitClusterIngredient(MachineTier.byLevel(buffer.m_130242_()));
        }

        @Override
        public TieredQuibitClusterIngredient parse(JsonObject json) {
            String tierName = GsonHelper.m_13906_(json, "tier");
            // Compares the name with each tier's name, produced the same way as in the JSON
            // written above. If nothing matches it throws; for example, tier "foo" gives Unknown
            // tier 'foo' for quantumflux_reforged:tiered_quibit_cluster.
            for (MachineTier tier : MachineTier.values()) {
                if (tier.m_7912_().equals(tierName)) {
                    return new TieredQuibitClusterIngredient(tier);
                }
            }
            throw new JsonSyntaxException("Unknown tier '" + tierName + "' for " + ID);
        }

        @Override
        public void write(FriendlyByteBuf buffer, TieredQuibitClusterIngredient value) {
            buffer.m_130130_(value.tier.level());
        }
    }
}
