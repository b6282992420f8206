/*
 * Declares item tag keys in this mod's namespace and in the forge namespace, then, in the
 * overridden m_6577_, fills them with the mod's items and the item forms of its blocks. Each forge
 * sub-tag is also linked into the matching broad Forge tag. The keys are public static so other
 * code can refer to them. The block-tag lookup given to the constructor is passed unchanged to the
 * superclass.
 */
package torririo.quantumflux_reforged.data;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.item.QuantumItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.data.ExistingFileHelper;

public class QFItemTagsProvider extends ItemTagsProvider {
   /**
    * This is the only key in the mod's own namespace. The five keys below go through forgeItemTag,
    * so ingots/titanium becomes forge:ingots/titanium.
    */
   public static final TagKey<Item> DARKSTONE = ItemTags.create(new ResourceLocation("quantumflux_reforged", "darkstone"));

   public static final TagKey<Item> INGOTS_TITANIUM = forgeItemTag("ingots/titanium");
   public static final TagKey<Item> INGOTS_MANGALLOY = forgeItemTag("ingots/mangalloy");
   public static final TagKey<Item> INGOTS_STEEL = forgeItemTag("ingots/steel");
   public static final TagKey<Item> NUGGETS_TITANIUM = forgeItemTag("nuggets/titanium");
   public static final TagKey<Item> STORAGE_BLOCKS_TITANIUM = forgeItemTag("storage_blocks/titanium");

   public QFItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
      super(output, lookupProvider, blockTags, "quantumflux_reforged", existingFileHelper);
   }

   /**
    * Builds a forge-namespace key from a slash-separated path. ResourceLocation throws if the path
    * holds characters that resource paths do not allow.
    */
   private static TagKey<Item> forgeItemTag(String path) {
      return ItemTags.create(new ResourceLocation("forge", path));
   }

   protected void m_6577_(HolderLookup.Provider provider) {
      // The darkstone blocks are added through getItem(), so this tag lists their item forms.
      // DARKSTONE_LAMP and the stair, slab and wall variants are not in it.
      m_206424_(DARKSTONE)
              .m_255245_(QuantumBlocks.DARKSTONE.getItem())
              .m_255245_(QuantumBlocks.DARKSTONE_PILLAR.getItem())
              .m_255245_(QuantumBlocks.DARKSTONE_TILE.getItem())
              .m_255245_(QuantumBlocks.DARKSTONE_ORNATE.getItem());

      m_206424_(INGOTS_TITANIUM)
              .m_255245_(QuantumItems.TITANIUM_INGOT.get());
      m_206424_(INGOTS_MANGALLOY)
              .m_255245_(QuantumItems.MANGALLOY_INGOT.get());
      m_206424_(INGOTS_STEEL)
              .m_255245_(QuantumItems.STEEL_INGOT.get());

      // The broad Forge ingot tag receives the three ingot sub-tags themselves, not the items.
      // Anything later placed in one of those sub-tags therefore also counts as an ingot.
      m_206424_(Tags.Items.INGOTS)
              .addTags(INGOTS_TITANIUM, INGOTS_MANGALLOY, INGOTS_STEEL);

      m_206424_(NUGGETS_TITANIUM)
              .m_255245_(QuantumItems.TITANIUM_NUGGET.get());

      // Nuggets here and storage blocks below use the same nesting, with one sub-tag each.
      m_206424_(Tags.Items.NUGGETS)
              .m_206428_(NUGGETS_TITANIUM);

      m_206424_(STORAGE_BLOCKS_TITANIUM)
              .m_255245_(QuantumBlocks.TITANIUM_BLOCK.getItem());

      m_206424_(Tags.Items.STORAGE_BLOCKS)
              .m_206428_(STORAGE_BLOCKS_TITANIUM);
   }
}
