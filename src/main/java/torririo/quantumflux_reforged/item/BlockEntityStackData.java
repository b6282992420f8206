package torririo.quantumflux_reforged.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Reads and writes the block-entity data stored on a block item's stack,
 * resolving the block entity type from the item itself.
 */
public final class BlockEntityStackData {

	private BlockEntityStackData() {}

	/** The block entity type a block item places. */
	public static class_2591<?> typeOf(class_1792 item) {
		// A non-class_1747 item throws ClassCastException. Only the block's default state is
		// tested.
		class_2680 state = ((class_1747) item).method_7711().method_9564();
		// The first registry entry that accepts the state wins. If none does,
		// IllegalArgumentException is thrown.
		for (class_2591<?> type : class_7923.field_41181) {
			if (type.method_20526(state)) {
				return type;
			}
		}
		throw new IllegalArgumentException(item + " has no block entity");
	}

	/** The stack's stored block-entity data, or {@code null} if it has none. */
	@Nullable
	public static class_2487 read(class_1799 stack) {
		class_9279 data = stack.method_57824(class_9334.field_49611);
		return data == null ? null : data.method_57461();
	}

	/** Overwrites the stack's stored block-entity data. */
	public static void write(class_1799 stack, class_2591<?> type, class_2487 tag) {
		class_1747.method_57338(stack, type, tag);
	}

	/** Reads, mutates and writes back the stack's data in one step. */
	public static void edit(class_1799 stack, class_2591<?> type, Consumer<class_2487> editor) {
		class_2487 tag = read(stack);
		// A stack without data starts from an empty tag, so the editor never gets null and write
		// always stores a tag, even an unchanged one.
		if (tag == null) tag = new class_2487();
		editor.accept(tag);
		write(stack, type, tag);
	}
}
