/*
 * Base for machine blocks that own a block entity; each state holds a facing and a machine tier.
 * On placement the tier comes from the held item and the block faces back toward the player.
 * Picking the block or breaking it with a wrench copies the block entity's saved data onto the
 * stack. Item use tries the wrench, then the staff, then the subclass onUse hook, and stops at the
 * first non-PASS result. Empty-hand use either breaks the block at once or opens the block
 * entity's menu. When the block is replaced by a different block, its item container spills.
 */
package torririo.quantumflux_reforged.block;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.entity.QuantumBlockEntity;
import torririo.quantumflux_reforged.compat.WrenchCompat;
import torririo.quantumflux_reforged.item.BlockEntityStackData;
import torririo.quantumflux_reforged.item.staff.QuantumStaffItem;
import torririo.quantumflux_reforged.machine.MachineBlockItem;
import torririo.quantumflux_reforged.machine.MachineTier;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

public abstract class QuantumEntityBlock extends class_2237 {
    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * An enum property over the MachineTier values. The constructor makes BASIC the default.
     */
    public static final class_2754<MachineTier> TIER = class_2754.method_11850("tier", MachineTier.class);

    protected QuantumEntityBlock(class_4970.class_2251 properties) {
        super(properties);
        // Both properties must be declared in method_9515, or setting them here fails.
        method_9590(field_10647
                .method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(TIER, MachineTier.BASIC));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, TIER);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2680 state = method_9564()
                .method_11657(FACING, context.method_8042().method_10153());
        // A creative-tier stack from the tab therefore places a creative-tier block.
        return state.method_11657(TIER, MachineBlockItem.getTier(context.method_8041()));
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation turns only FACING; TIER is left unchanged.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is turned into a rotation and goes through method_9598.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** The picked stack carries the block entity's saved data. */
    @Override
    public class_1799 method_9574(class_4538 level, class_2338 pos, class_2680 state) {
        class_1799 stack = super.method_9574(level, pos, state);
        class_2586 blockEntity = level.method_8321(pos);
        // With no block entity, the plain picked stack is returned.
        if (blockEntity != null) {
            copyBlockEntityData(blockEntity, stack);
        }
        return stack;
    }

    /**
     * Writes the block entity's saved data onto the stack, unless the block entity has no
     * level or its saved data is empty.
     */
    protected void copyBlockEntityData(class_2586 blockEntity, class_1799 stack) {
        if (blockEntity.method_10997() == null) return;
        // Saves the full data using the level's registry access; the early return above keeps that
        // access from being read on a null level.
        class_2487 tag = blockEntity.method_38244(blockEntity.method_10997().method_30349());
        if (!tag.method_33133()) {
            BlockEntityStackData.write(stack, blockEntity.method_11017(), tag);
        }
    }

    @Override
    protected class_9062 method_55765(class_1799 heldStack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The wrench check comes first, so wrench handling wins over the staff and onUse. A PASS
        // result falls through to the next handler.
        if (WrenchCompat.isWrench(heldStack)) {
            class_1269 wrenchResult = onWrenchUse(level, pos, state, player, hit);
            if (wrenchResult != class_1269.field_5811) return toItemResult(wrenchResult);
        }
        if (heldStack.method_7909() instanceof QuantumStaffItem) {
            // The staff also acts as a wrench.
            class_1269 staffResult = QuantumStaffItem.wrenchAction(player, heldStack, pos, hit, false);
            if (staffResult != class_1269.field_5811) return toItemResult(staffResult);
        }
        class_1269 customResult = this.onUse(level, pos, state, player, hand, hit);
        if (customResult != class_1269.field_5811) return toItemResult(customResult);
        // Nothing claimed the click, so the game goes on to the empty-hand path in method_55766.
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // A sneaking player for whom hasWrench is true breaks the block instead of opening its
        // menu.
        if (player.method_5715() && WrenchCompat.hasWrench(player)) {
            return wrenchInstantBreak(level, pos, state, player);
        }
        return openMenu(level, pos, player);
    }

    private static class_9062 toItemResult(class_1269 result) {
        // The switch covers every constant, so it needs no default. Both success kinds map to
        // success and both consume kinds map to consume.
        return switch (result) {
            case field_5812, field_51370 -> class_9062.field_47728;
            case field_21466, field_33562 -> class_9062.field_47729;
            case field_5814 -> class_9062.field_47733;
            case field_5811 -> class_9062.field_47731;
        };
    }

    // Hooks for subclasses; they pass by default.
    // Return a non-PASS result to claim the interaction and stop any further dispatch.
    protected class_1269 onUse(class_1937 level, class_2338 pos, class_2680 state, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_1269 onWrenchUse(class_1937 level, class_2338 pos, class_2680 state, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    // Exposes onWrenchUse to callers outside the subclass hierarchy.
    public final class_1269 wrenchAction(class_1937 level, class_2338 pos, class_2680 state, class_1657 player, class_3965 hit) {
        // Lets code outside the subclass hierarchy trigger a subclass's wrench behavior.
        return onWrenchUse(level, pos, state, player, hit);
    }

    /**
     * Breaks the machine outright, dropping it as an item that carries its block entity data.
     */
    public class_1269 wrenchInstantBreak(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // On the client it only reports success; the server does the break, the drop and the
        // removal.
        if (level.field_9236) {
            return class_1269.field_5812;
        }
        // A single item of the block itself, which then receives the saved data.
        class_1799 drop = new class_1799(state.method_26204());
        class_2586 blockEntity = level.method_8321(pos);
        if (blockEntity != null) {
            copyBlockEntityData(blockEntity, drop);
            // The contents ride on the drop, so the container is emptied before the removal.
            if (blockEntity instanceof QuantumBlockEntity machine && machine.getItemContainer(null) != null) {
                machine.getItemContainer(null).method_5448();
            }
        }
        // Level event 2001 with the state's id plays the break effects.
        level.method_20290(2001, pos, class_2248.method_9507(state));
        class_2248.method_9577(level, pos, drop);
        // Removal happens after the data is copied. Replacing the block with air also runs
        // method_9536, which finds the item container empty and spills nothing.
        level.method_8650(pos, false);
        // Reports field_21466, which toItemResult maps to field_47729.
        return class_1269.field_21466;
    }

    protected class_1269 openMenu(class_1937 level, class_2338 pos, class_1657 player) {
        class_2586 blockEntity = level.method_8321(pos);
        // A block entity that is not a menu provider yields PASS. That is what onUse-style callers
        // expect, so they can go on to other handling.
        if (blockEntity instanceof class_3908 menuProvider) {
            if (!level.field_9236) {
                // The buffer carries the block position, so the client-side menu can find its
                // block entity.
                Services.PLATFORM.openExtendedMenu((class_3222) player, menuProvider, buf -> buf.method_10807(pos));
            }
            // Success is returned on both sides, but only the server opens the menu.
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    public void method_9536(class_2680 state, @Nonnull class_1937 level, @Nonnull class_2338 pos, class_2680 newState, boolean isMoving) {
        // A state change within the same block, such as a new facing or tier, keeps the contents.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = level.method_8321(pos);
            if (blockEntity != null) {
                dropContents(level, pos, blockEntity);
            }
        }
        // super runs after the spill, while the block entity can still be read at pos.
        super.method_9536(state, level, pos, newState, isMoving);
    }

    protected void dropContents(class_1937 level, class_2338 pos, class_2586 blockEntity) {
        if (blockEntity instanceof QuantumBlockEntity quantumBlockEntity) {
            class_1263 itemContainer = quantumBlockEntity.getItemContainer(null);
            if (itemContainer == null) return;
            // Each non-empty slot spills at the block's position. The slots are not cleared here,
            // so the container must be emptied beforehand to prevent a second copy, as
            // wrenchInstantBreak does.
            for (int i = 0; i < itemContainer.method_5439(); i++) {
                class_1799 stack = itemContainer.method_5438(i);
                if (!stack.method_7960()) {
                    class_1264.method_5449(level, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack);
                }
            }
        }
    }

    @Nullable
    protected static <E extends class_2586, A extends class_2586> class_5558<A> createTickerHelper(class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
        // The unchecked cast holds because the two types are equal. On a mismatch it returns null,
        // so that block entity gets no ticker.
        return expectedType == givenType ? (class_5558<A>) ticker : null;
    }

}
