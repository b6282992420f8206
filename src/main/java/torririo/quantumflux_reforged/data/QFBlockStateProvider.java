/*
 * Generates the blockstate files and the block and item models for the mod's blocks during data
 * generation, with registerStatesAndModels calling one helper per block or block family. The
 * helpers for tiered blocks loop over every MachineTier value and build one model per tier, and
 * per facing or attached face where the block has one. They map the block states to those models
 * and collect one model per tier in an EnumMap. That map goes to registerTieredItemModel, which
 * needs a MachineTier.BASIC entry as the item's default parent and adds overrides for the other
 * tiers. Tiered art is read from block/<name>/<name>_<tier>, and shared faces use
 * block/machine_base.
 */
package torririo.quantumflux_reforged.data;

import java.util.EnumMap;
import java.util.Map;

import torririo.quantumflux_reforged.block.AttachedNodeBlock;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.QuantumEntityBlock;
import torririo.quantumflux_reforged.machine.ConfigurableIOMachineBlockEntity;
import torririo.quantumflux_reforged.machine.FaceIOMode;
import torririo.quantumflux_reforged.machine.MachineBlockItem;
import torririo.quantumflux_reforged.machine.MachineTier;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterBlock;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.MultiPartBlockStateBuilder;
import net.minecraftforge.client.model.generators.VariantBlockStateBuilder;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Blockstate + model generation for all QuantumFlux blocks.
 */
public class QFBlockStateProvider extends BlockStateProvider {

    /**
     * The mod id given here is the namespace that modLoc resolves every texture and model path
     * under.
     */
    public QFBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "quantumflux_reforged", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        registerZeroPointExtractor();
        // A multipart builder is used because the face I/O decals have to stack on top of the tier
        // shell independently of one another.
        registerConfigurableFrontFacing(QuantumBlocks.QUIBIT_CLUSTER.getBlock(), "quibit_cluster");

        registerTieredOrientable(QuantumBlocks.ENTROPY_ACCELERATOR.getBlock(), "entropy_accelerator");
        // Faceable wireless nodes: attached to any face of its support block.
        registerAttachedNode(QuantumBlocks.WIRELESS_TRANSMITTER.getBlock(), "wireless_transmitter");
        registerAttachedNode(QuantumBlocks.WIRELESS_RECEIVER.getBlock(), "wireless_receiver");
        registerTieredCube(QuantumBlocks.STOREHOUSE.getBlock(), "storehouse");
        registerTieredOrientable(QuantumBlocks.ITEM_FABRICATOR.getBlock(), "item_fabricator");
        registerTieredCube(QuantumBlocks.IMAGINARY_TIME.getBlock(), "imaginary_time");

        registerDarkstone();
        registerSimpleCube(QuantumBlocks.DARKSTONE_LAMP.getBlock(), "darkstone_lamp");
        registerSimpleCube(QuantumBlocks.DARKSTONE_PILLAR.getBlock(), "darkstone_pillar");
        registerSimpleCube(QuantumBlocks.DARKSTONE_TILE.getBlock(), "darkstone_tile");
        registerSimpleCube(QuantumBlocks.DARKSTONE_ORNATE.getBlock(), "darkstone_ornate");
        registerSimpleCube(QuantumBlocks.TITANIUM_ORE.getBlock(), "titanium_ore");
        // The model is named machine_block but its texture is block/machine_base, the same texture
        // the tiered machines use on their shared faces.
        registerSimpleCube(QuantumBlocks.MACHINE_BLOCK.getBlock(), "machine_block", "machine_base");
        registerSimpleCube(QuantumBlocks.RAW_TITANIUM_BLOCK.getBlock(), "raw_titanium_block");
        registerSimpleCube(QuantumBlocks.TITANIUM_BLOCK.getBlock(), "titanium_block");

        // Only the darkstone slab's blockstate and item model are skipped; the darkstone stairs,
        // wall and their item models are still built.
        registerStairsSlabWall("darkstone", modLoc("block/darkstone"),
                QuantumBlocks.DARKSTONE_STAIRS.getBlock(),
                QuantumBlocks.DARKSTONE_SLAB.getBlock(),
                QuantumBlocks.DARKSTONE_WALL.getBlock(),
                false); // darkstone slab is not generated here

        registerStairsSlabWall("darkstone_tile", modLoc("block/darkstone_tile"),
                QuantumBlocks.DARKSTONE_TILE_STAIRS.getBlock(),
                QuantumBlocks.DARKSTONE_TILE_SLAB.getBlock(),
                QuantumBlocks.DARKSTONE_TILE_WALL.getBlock());

        registerStairsSlabWall("darkstone_ornate", modLoc("block/darkstone_ornate"),
                QuantumBlocks.DARKSTONE_ORNATE_STAIRS.getBlock(),
                QuantumBlocks.DARKSTONE_ORNATE_SLAB.getBlock(),
                QuantumBlocks.DARKSTONE_ORNATE_WALL.getBlock());
    }

    /** Blocks whose model + texture are both {@code block/<name>}. */
    private void registerSimpleCube(Block block, String name) {
        registerSimpleCube(block, name, name);
    }

    /** Blocks whose model is {@code block/<modelName>} but whose texture is {@code block/<textureName>}. */
    private void registerSimpleCube(Block block, String modelName, String textureName) {
        // cubeAll puts one texture on all six faces; simpleBlockWithItem points every state of the
        // block at this model and writes an item model that uses it as parent.
        BlockModelBuilder model = models().cubeAll(modelName, modLoc("block/" + textureName));
        simpleBlockWithItem(block, model);
    }

    private void registerStairsSlabWall(String baseName, ResourceLocation texture,
                                        StairBlock stairs, SlabBlock slab, WallBlock wall) {
        // The five-argument form generates the slab as well.
        registerStairsSlabWall(baseName, texture, stairs, slab, wall, true);
    }

    private void registerStairsSlabWall(String baseName, ResourceLocation texture,
                                        StairBlock stairs, SlabBlock slab, WallBlock wall,
                                        boolean generateSlab) {
        // stairsBlock and wallBlock write the blockstates together with the stairs and wall models
        // derived from the one texture.
        stairsBlock(stairs, texture);
        wallBlock(wall, texture);
        // Item uses the generated stairs model.
        simpleBlockItem(stairs, models().getExistingFile(modLoc("block/" + baseName + "_stairs")));
        // The wall blockstate is assembled from separate parts with no single full model, so the
        // item gets its own inventory model, named for example darkstone_wall_inventory.
        simpleBlockItem(wall, models().wallInventory(baseName + "_wall_inventory", texture));
        if (generateSlab) {
            // The first location names the double-slab model; block/darkstone_tile and
            // block/darkstone_ornate are also the cube models made by registerSimpleCube, so a
            // double slab renders like the full block.
            slabBlock(slab, texture, texture);
            // The item uses block/<baseName>_slab, the slab model written by slabBlock just above.
            simpleBlockItem(slab, models().getExistingFile(modLoc("block/" + baseName + "_slab")));
        }
    }

    /** Darkstone has a single texture but four rotation variants (all-Y-rotation). */
    private void registerDarkstone() {
        Block block = QuantumBlocks.DARKSTONE.getBlock();
        BlockModelBuilder model = models().cubeAll("darkstone", modLoc("block/darkstone"));
        // A partial state with no properties set covers every state, and allYRotations gives four
        // variants turned 0, 90, 180 and 270 degrees about Y with no X rotation and uvlock off,
        // from which the game picks one per block position.
        getVariantBuilder(block).partialState()
                .setModels(ConfiguredModel.allYRotations(model, 0, false));
        // The item uses the unrotated model.
        simpleBlockItem(block, model);
    }

    /** Tiered side texture, machine-base bottom and a shared extractor top. */
    private void registerZeroPointExtractor() {
        QuantumEntityBlock block = QuantumBlocks.ZERO_POINT_EXTRACTOR.getBlock();
        String name = "zero_point_extractor";
        VariantBlockStateBuilder builder = getVariantBuilder(block);
        // One top texture, block/zero_point_extractor/zero_point_extractor_top, is shared by all
        // tiers.
        ResourceLocation top = modLoc("block/" + name + "/" + name + "_top");
        Map<MachineTier, BlockModelBuilder> models = new EnumMap<>(MachineTier.class);
        for (MachineTier tier : MachineTier.values()) {
            String tierName = tier.m_7912_();
            // cubeBottomTop takes side, bottom, top in that order, so for a tier the sides come
            // from zero_point_extractor_<tier>, the bottom from machine_base and the top from the
            // shared top texture.
            BlockModelBuilder model = models().cubeBottomTop(name + "_" + tierName,
                    modLoc("block/" + name + "/" + name + "_" + tierName),
                    modLoc("block/machine_base"), top);
            // Only TIER is fixed in the partial state, so the tier's model covers that tier
            // whatever the block's other properties are.
            builder.partialState()
                    .with(QuantumEntityBlock.TIER, tier)
                    .setModels(new ConfiguredModel(model));
            models.put(tier, model);
        }
        registerTieredItemModel(name, models);
    }

    /**
     * Tiered cube block: per-tier side texture over a shared machine-base
     * top and bottom.
     */
    private void registerTieredCube(QuantumEntityBlock block, String name) {
        VariantBlockStateBuilder builder = getVariantBuilder(block);
        // The same machine_base location is passed for both bottom and top below.
        ResourceLocation top = modLoc("block/machine_base");
        Map<MachineTier, BlockModelBuilder> models = new EnumMap<>(MachineTier.class);
        for (MachineTier tier : MachineTier.values()) {
            String tierName = tier.m_7912_();
            ResourceLocation side = modLoc("block/" + name + "/" + name + "_" + tierName);
            // For a tier named <tier>, the model is <name>_<tier>, with its sides from
            // block/<name>/<name>_<tier>.
            BlockModelBuilder model = models().cubeBottomTop(name + "_" + tierName, side, top, top);
            builder.partialState()
                    .with(QuantumEntityBlock.TIER, tier)
                    .setModels(new ConfiguredModel(model));
            models.put(tier, model);
        }
        registerTieredItemModel(name, models);
    }

    /**
     * Tiered orientable block: each tier has one model with its own front
     * texture, rotated for the four horizontal values of
     * {@link QuantumEntityBlock#FACING}.
     */
    private void registerTieredOrientable(QuantumEntityBlock block, String name) {
        VariantBlockStateBuilder builder = getVariantBuilder(block);
        Map<MachineTier, BlockModelBuilder> models = new EnumMap<>(MachineTier.class);
        for (MachineTier tier : MachineTier.values()) {
            String tierName = tier.m_7912_();
            // The vanilla orientable_with_bottom parent puts the front texture on one face; every
            // other face and the break particle use machine_base.
            BlockModelBuilder model = models().withExistingParent(name + "_" + tierName, mcLoc("block/orientable_with_bottom"))
                    .texture("front", modLoc("block/" + name + "/" + name + "_" + tierName + "_front"))
                    .texture("side", modLoc("block/machine_base"))
                    .texture("top", modLoc("block/machine_base"))
                    .texture("bottom", modLoc("block/machine_base"))
                    .texture("particle", modLoc("block/machine_base"));
            for (Direction facing : Direction.Plane.HORIZONTAL) {
                // The parent's front faces north, so the model is turned clockwise about Y; for
                // example EAST gives 90, which moves the front from north to east. The default
                // branch covers UP and DOWN so that the switch expression is exhaustive; the
                // horizontal plane never yields them.
                int rotation = switch (facing) {
                    case NORTH -> 0;
                    case EAST -> 90;
                    case SOUTH -> 180;
                    case WEST -> 270;
                    default -> 0;
                };
                // Both FACING and TIER are fixed, which gives four variants per tier.
                builder.partialState()
                        .with(QuantumEntityBlock.FACING, facing)
                        .with(QuantumEntityBlock.TIER, tier)
                        .setModels(ConfiguredModel.builder().modelFile(model).rotationY(rotation).build());
            }
            models.put(tier, model);
        }
        registerTieredItemModel(name, models);
    }

    /**
     * Faceable attached node: six variants per tier, each a node box hugging
     * the matching side of a unit block.
     */
    private void registerAttachedNode(torririo.quantumflux_reforged.block.AttachedNodeBlock block, String name) {
        VariantBlockStateBuilder builder = getVariantBuilder(block);
        Map<MachineTier, BlockModelBuilder> itemModels = new EnumMap<>(MachineTier.class);
        for (MachineTier tier : MachineTier.values()) {
            String tierName = tier.m_7912_();
            // One texture per tier is shared by all six face models and by the item model.
            ResourceLocation texture = modLoc("block/" + name + "/" + name + "_" + tierName);
            for (Direction face : Direction.values()) {
                // b holds the box corners as from x, y, z, then to x, y, z, in sixteenths of a
                // block.
                float[] b = boundsFor(face);
                // getBuilder starts a model with no parent that holds only this box, named for
                // example <name>_<tier>_<face>, and the particle texture is set so breaking the
                // block shows the node texture.
                BlockModelBuilder model = models().getBuilder(name + "_" + tierName + "_" + face.m_7912_())
                        .texture("particle", texture)
                        .texture("all", texture)
                        .element().from(b[0], b[1], b[2]).to(b[3], b[4], b[5])
                        .allFaces((dir, faceBuilder) -> faceBuilder.texture("#all"))
                        .end();
                // This adds six variants per tier, one for each value of ATTACH_FACE.
                builder.partialState()
                        .with(QuantumEntityBlock.TIER, tier)
                        .with(torririo.quantumflux_reforged.block.AttachedNodeBlock.ATTACH_FACE, face)
                        .setModels(new ConfiguredModel(model));
            }
            // Item model uses the DOWN (floor) bounds.
            float[] b = boundsFor(Direction.DOWN);
            // Unlike the placed models, the item model takes vanilla block/block as parent, which
            // supplies the display transforms for hand and inventory rendering.
            BlockModelBuilder itemModel = models().withExistingParent(name + "_item_" + tierName, mcLoc("block/block"))
                    .texture("particle", texture)
                    .texture("all", texture)
                    .element().from(b[0], b[1], b[2]).to(b[3], b[4], b[5])
                    .allFaces((dir, faceBuilder) -> faceBuilder.texture("#all"))
                    .end();
            // Only these item models go into the map, so the held item always shows the
            // floor-mounted box.
            itemModels.put(tier, itemModel);
        }
        registerTieredItemModel(name, itemModels);
    }

    /**
     * Multipart for fully configurable machines: a tier + horizontal-facing
     * shell (tier texture on the front, shared machine base on the other
     * faces), plus per-face input/output decal overlays.
     */
    private void registerConfigurableFrontFacing(torririo.quantumflux_reforged.machine.cluster.QuibitClusterBlock block,
                                                 String name) {
        MultiPartBlockStateBuilder builder = getMultipartBuilder(block);
        ResourceLocation base = modLoc("block/machine_base");
        Map<MachineTier, BlockModelBuilder> shells = new EnumMap<>(MachineTier.class);
        for (MachineTier tier : MachineTier.values()) {
            String tierName = tier.m_7912_();
            // The per-tier texture is used for both the front face and the break particle.
            ResourceLocation front = modLoc("block/" + name + "/" + name + "_" + tierName);
            // A single full-cube element is built by hand so that only the north face gets #front;
            // each face has a cullface, so it is hidden when a solid neighbour covers that side.
            BlockModelBuilder shell = models().withExistingParent(name + "_" + tierName, mcLoc("block/block"))
                    .texture("particle", front)
                    .texture("front", front)
                    .texture("base", base)
                    .element().from(0, 0, 0).to(16, 16, 16)
                    .face(Direction.NORTH).texture("#front").cullface(Direction.NORTH).end()
                    .face(Direction.SOUTH).texture("#base").cullface(Direction.SOUTH).end()
                    .face(Direction.EAST).texture("#base").cullface(Direction.EAST).end()
                    .face(Direction.WEST).texture("#base").cullface(Direction.WEST).end()
                    .face(Direction.UP).texture("#base").cullface(Direction.UP).end()
                    .face(Direction.DOWN).texture("#base").cullface(Direction.DOWN).end()
                    .end();
            shells.put(tier, shell);
            for (Direction facing : Direction.Plane.HORIZONTAL) {
                int rotation = switch (facing) {
                    case NORTH -> 0;
                    case EAST -> 90;
                    case SOUTH -> 180;
                    case WEST -> 270;
                    default -> 0;
                };
                // One shell part is added for each tier and facing pair, and a state draws the
                // part whose TIER and FACING both equal its own, turned by the same Y rotation as
                // the orientable machines.
                builder.part()
                        .modelFile(shell)
                        .rotationY(rotation)
                        .addModel()
                        .condition(QuantumEntityBlock.TIER, tier)
                        .condition(QuantumEntityBlock.FACING, facing)
                        .end();
            }
        }

        // Per-face decals: thin slabs hugging each side, textured by the face's
        // I/O mode; NONE face contributes no part (the base shows through).
        for (Direction face : Direction.values()) {
            // Only INPUT and OUTPUT get parts; any other FaceIOMode value, such as NONE, adds
            // nothing.
            for (FaceIOMode mode : new FaceIOMode[]{FaceIOMode.INPUT, FaceIOMode.OUTPUT}) {
                float[] b = decalBoundsFor(face);
                // INPUT maps to the machine_input texture and OUTPUT to machine_output.
                String decalTexture = mode == FaceIOMode.INPUT ? "machine_input" : "machine_output";
                ResourceLocation decal = modLoc("block/" + decalTexture);
                // The model name combines the face and the lower-cased mode, for example
                // quibit_cluster_decal_<face>_input, and the translucent render type lets the
                // decal blend over the shell.
                BlockModelBuilder model = models().getBuilder(name + "_decal_" + face.m_7912_() + "_" + mode.name().toLowerCase())
                        .texture("particle", decal)
                        .texture("all", decal)
                        .renderType("translucent")
                        .element().from(b[0], b[1], b[2]).to(b[3], b[4], b[5])
                        .allFaces((dir, faceBuilder) -> faceBuilder.texture("#all"))
                        .end();
                // The decal has no rotation and is keyed by the property for its world direction
                // from FACE_PROPERTIES, so decals stay on world sides and do not turn with FACING.
                builder.part()
                        .modelFile(model)
                        .addModel()
                        .condition(ConfigurableIOMachineBlockEntity.FACE_PROPERTIES.get(face), mode)
                        .end();
            }
        }

        // Only the shells become item models, so the item shows no decals.
        registerTieredItemModel(name, shells);
    }

    /** Thin decal slab hugging the given face of a unit cube. */
    private static float[] decalBoundsFor(Direction face) {
        // t is in sixteenths, so each slab is 0.1 thick and lies just outside the cube face;
        // NORTH, for example, spans z from -0.1 to 0, so it never shares a plane with the shell's
        // face.
        float t = 0.1f;
        // The switch lists all six Direction constants, so it needs no default branch.
        return switch (face) {
            case NORTH -> new float[]{0, 0, -t, 16, 16, 0};
            case SOUTH -> new float[]{0, 0, 16, 16, 16, 16 + t};
            case EAST -> new float[]{16, 0, 0, 16 + t, 16, 16};
            case WEST -> new float[]{-t, 0, 0, 0, 16, 16};
            case UP -> new float[]{0, 16, 0, 16, 16 + t, 16};
            case DOWN -> new float[]{0, -t, 0, 16, 0, 16};
        };
    }

    /** Shared item model: per-tier overrides on the tier property. */
    private void registerTieredItemModel(String name, Map<MachineTier, BlockModelBuilder> models) {
        // Basic is the default model; the other tiers are overrides.
        ItemModelBuilder item = itemModels().getBuilder(name).parent(models.get(MachineTier.BASIC));
        // For each tier other than BASIC, one override is added with that tier's level() as the
        // threshold for MachineBlockItem.TIER_PROPERTY; when no override matches, the BASIC parent
        // is shown.
        for (MachineTier tier : MachineTier.values()) {
            if (tier == MachineTier.BASIC) continue;
            item.override()
                    .predicate(torririo.quantumflux_reforged.machine.MachineBlockItem.TIER_PROPERTY, tier.level())
                    .model(models.get(tier))
                    .end();
        }
    }

    /** Wall-mounted node box (16ths) hugging the given face of a unit cube. */
    private static float[] boundsFor(Direction face) {
        // The box is 12 by 12 sixteenths across and 2 deep, pressed against the given face; for
        // example DOWN spans y from 0 to 2 and sits on the floor, while NORTH spans z from 0 to 2.
        return switch (face) {
            case NORTH -> new float[]{2, 2, 0, 14, 14, 2};
            case SOUTH -> new float[]{2, 2, 14, 14, 14, 16};
            case EAST -> new float[]{14, 2, 2, 16, 14, 14};
            case WEST -> new float[]{0, 2, 2, 2, 14, 14};
            case UP -> new float[]{2, 14, 2, 14, 16, 14};
            case DOWN -> new float[]{2, 0, 2, 14, 2, 14};
        };
    }
}
