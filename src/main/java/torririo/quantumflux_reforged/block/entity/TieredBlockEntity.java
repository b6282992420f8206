package torririo.quantumflux_reforged.block.entity;

import java.util.Locale;

import javax.annotation.Nonnull;

import torririo.quantumflux_reforged.block.QuantumEntityBlock;
import torririo.quantumflux_reforged.energy.flux.upgrade.UpgradeProgress;
import torririo.quantumflux_reforged.machine.MachineTier;

import net.minecraft.class_1275;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_5250;
import net.minecraft.class_7225;

/**
 * Base for the mod's tiered, upgradable machines.
 *
 * <p>Owns the upgrade system: a {@link MachineTier} plus the shared
 * {@link UpgradeProgress} infusion logic, display names and infusion
 * eligibility checks. Subclasses recompute tier-scaled stats in
 * {@link #onTierChanged()} and persist their own fields in
 * {@link #writeData}/{@link #readData}, which must call {@code super}.
 *
 * <p>{@link #tryUpgradeTier()} is an instant, non-infusion upgrade.
 */
public abstract class TieredBlockEntity extends QuantumBlockEntity implements class_1275 {

    /** Current tier of this machine. */
    private MachineTier tier;

    /** Infusion progress toward the next tier. */
    private final UpgradeProgress.State upgrade = new UpgradeProgress.State();

    /** Last game time an infusion pulse arrived — detects a pause. */
    private long lastInfuseTick = Long.MIN_VALUE;

    protected TieredBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, MachineTier startingTier) {
        super(type, pos, state);
        this.tier = startingTier;
    }

    public MachineTier getTier() {
        return tier;
    }

    /**
     * Sets the tier and triggers a resync.
     */
    public void setTier(MachineTier newTier) {
        // Setting the same tier returns early. onTierChanged, the block-state write and the packet
        // are all skipped.
        if (newTier == this.tier) return;
        this.tier = newTier;
        // Stats are recomputed before the resync, so the data sent to clients already carries the
        // new tier's values.
        onTierChanged();
        syncTierToBlockState();
        method_5431();
        sendUpdate();
    }

    /** Recompute tier-scaled stats (rates/capacities) when the tier changes. */
    protected void onTierChanged() {}

    @Nonnull
    @Override
    public class_2561 method_5476() {
        return buildDisplayName();
    }

    @Nonnull
    @Override
    public class_2561 method_5477() {
        return buildDisplayName();
    }

    private class_2561 buildDisplayName() {
        // Fetch the base translation key from the block itself
        class_5250 baseName = class_2561.method_43471(method_11010().method_26204().method_9539());

        // Append the tier name
        return baseName.method_27693(" (")
                .method_10852(class_2561.method_43471("tier.quantumflux_reforged." + tier.name().toLowerCase(Locale.ROOT)))
                .method_27693(")");
    }

    @Override
    public boolean method_16914() {
        return true;
    }

    @Nonnull
    @Override
    public class_2561 method_5797() {
        return buildDisplayName();
    }

    // --- Infusion System ---

    /** Whether this machine can be upgraded at all (not Creative/max). */
    public boolean canInfuse() {
        // Creative never infuses, whatever its level.
        return !tier.isCreative() && UpgradeProgress.canUpgrade(tier.level());
    }

    /** Percent progress toward the next tier. */
    public int getInfusePercent() {
        return UpgradeProgress.percent(upgrade, tier.level());
    }

    /**
     * Accepts one infusion pulse; advances progress and auto-upgrades the tier.
     * A gap of more than 10 ticks since the last pulse resets the progress timers.
     */
    public UpgradeProgress.Outcome infuse(long amount, long gameTime) {
        if (!canInfuse()) return UpgradeProgress.Outcome.NONE;
        // The gap is measured in game ticks. Pulses at 100 and 111 (gap 11) reset time and grace.
        // Pulses at 100 and 110 keep them.
        // The first pulse (no earlier one) counts as after a pause.
        if (lastInfuseTick == Long.MIN_VALUE || gameTime - lastInfuseTick > 10) {
            upgrade.time = 0;
            upgrade.grace = 0;
        }
        lastInfuseTick = gameTime;

        UpgradeProgress.Outcome outcome = UpgradeProgress.step(upgrade, tier.level(), amount);
        // LEVEL_UP goes through setTier, which already marks the tile changed and sends an update.
        // Other outcomes only mark it changed, with no packet.
        if (outcome == UpgradeProgress.Outcome.LEVEL_UP) {
            setTier(tier.next());
        } else if (outcome != UpgradeProgress.Outcome.NONE) {
            method_5431();
        }
        return outcome;
    }

    /**
     * Instantly upgrades to the next tier (no infusion cost). No-op at max tier.
     */
    public boolean tryUpgradeTier() {
        // Checks only isMax, not canInfuse, so this path does not look at isCreative.
        if (tier.isMax()) return false;
        setTier(tier.next());
        return true;
    }

    protected void syncTierToBlockState() {
        if (field_11863 == null) return;
        class_2680 state = field_11863.method_8320(field_11867);
        // Writes only when the state has the TIER property and disagrees, which avoids redundant
        // state changes.
        if (state.method_28498(QuantumEntityBlock.TIER) && state.method_11654(QuantumEntityBlock.TIER) != tier) {
            field_11863.method_8652(field_11867, state.method_11657(QuantumEntityBlock.TIER, tier), 2);
        }
    }

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries, boolean forClientUpdate) {
        // Stored as the level number under "Tier", the same key QuantumBlockEntity copies onto the
        // dropped item. It is written for client updates too.
        tag.method_10569("Tier", tier.level());
        UpgradeProgress.write(tag, upgrade);
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries, boolean forClientUpdate) {
        // A tag without "Tier" keeps the current tier, which is the constructor's starting tier on
        // a fresh tile.
        if (tag.method_10545("Tier")) {
            this.tier = MachineTier.byLevel(tag.method_10550("Tier"));
        }
        // Copy into the existing progress object, which is final.
        UpgradeProgress.State loaded = UpgradeProgress.read(tag);
        // The field is final, so the loaded values are copied in field by field.
        upgrade.time = loaded.time;
        upgrade.grace = loaded.grace;
        // Runs after the tier is read so the block state matches. Does nothing while there is no
        // level.
        syncTierToBlockState();
    }
}
