package torririo.quantumflux_reforged.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.List;

import torririo.quantumflux_reforged.platform.ModRegistry;
import torririo.quantumflux_reforged.platform.RegistrySupplier;

import net.minecraft.class_7924;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9288;
import net.minecraft.class_9331;

/**
 * Data components used by QuantumFlux Reforged items.
 * <p>
 * Every component is saved with a codec and synced to clients with a stream codec. See {@link #TIER} for a
 * range-limited codec and {@link #UPGRADE} for a custom record type.
 */
public final class QFComponents {

  /**
   * Every component below registers here, and each one needs a codec for saving and a stream codec
   * for syncing.
   */
  public static final ModRegistry<class_9331<?>> COMPONENTS = ModRegistry.create(class_7924.field_49659);

  /** The stored Flux Energy of an item. */
  public static final RegistrySupplier<class_9331<Integer>> ENERGY = COMPONENTS.register("energy",
      () -> class_9331.<Integer>method_57873()
          .method_57881(Codec.INT)
          .method_57882(class_9135.field_48550)
          .method_57880());

  /** A toggleable item's on/off switch. */
  public static final RegistrySupplier<class_9331<Boolean>> ACTIVE = COMPONENTS.register("active",
      () -> class_9331.<Boolean>method_57873()
          .method_57881(Codec.BOOL)
          .method_57882(class_9135.field_48547)
          .method_57880());

  /** The colour of the Flux Network this linker is synced to; {@code -1} when unset. */
  public static final RegistrySupplier<class_9331<Integer>> NETWORK_COLOR = COMPONENTS.register("network_color",
      () -> class_9331.<Integer>method_57873()
          .method_57881(Codec.INT)
          .method_57882(class_9135.field_48550)
          .method_57880());

  /** An item's tier, 1..5; values outside that range fail to decode. */
  public static final RegistrySupplier<class_9331<Integer>> TIER = COMPONENTS.register("tier",
      () -> class_9331.<Integer>method_57873()
          .method_57881(Codec.intRange(1, 5))
          .method_57882(class_9135.field_48550)
          .method_57880());

  /** Upgrade progress of an item. */
  public static final RegistrySupplier<class_9331<UpgradeState>> UPGRADE = COMPONENTS.register("upgrade",
      () -> class_9331.<UpgradeState>method_57873()
          .method_57881(UpgradeState.CODEC)
          .method_57882(UpgradeState.STREAM_CODEC)
          .method_57880());

  /** The selected module of a staff, by key. */
  public static final RegistrySupplier<class_9331<String>> STAFF_MODULE = COMPONENTS.register("staff_module",
      () -> class_9331.<String>method_57873()
          .method_57881(Codec.STRING)
          .method_57882(class_9135.field_48554)
          .method_57880());

  /** Module items stored inside an item. */
  public static final RegistrySupplier<class_9331<class_9288>> MODULE_BAG =
      COMPONENTS.register("module_bag",
          () -> class_9331.<class_9288>method_57873()
              .method_57881(class_9288.field_49335)
              .method_57882(class_9288.field_49336)
              .method_57880());

  /** Installed armor modules, as a list of keys. */
  public static final RegistrySupplier<class_9331<List<String>>> ARMOR_MODULES =
      COMPONENTS.register("armor_modules",
          () -> class_9331.<List<String>>method_57873()
              .method_57881(Codec.STRING.listOf())
              .method_57882(class_9135.field_48554.method_56433(class_9135.method_56363()))
              .method_57880());

  /**
   * Holds only static registrations; never instantiated.
   */
  private QFComponents() { }

  /** Upgrade progress, stored as {@code time} and {@code grace}. */
  public record UpgradeState(int time, int grace) {
    /**
     * Both fields are required. Saved data missing either one fails to decode.
     */
    public static final Codec<UpgradeState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.INT.fieldOf("time").forGetter(UpgradeState::time),
        Codec.INT.fieldOf("grace").forGetter(UpgradeState::grace)
    ).apply(instance, UpgradeState::new));

    /**
     * Writes time then grace, and reads them back in the same order.
     */
    public static final class_9139<ByteBuf, UpgradeState> STREAM_CODEC = class_9139.method_56435(
        class_9135.field_48550, UpgradeState::time,
        class_9135.field_48550, UpgradeState::grace,
        UpgradeState::new
    );
  }
}
