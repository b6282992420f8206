package torririo.quantumflux_reforged.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.tomlj.Toml;
import org.tomlj.TomlParseResult;

/**
 * The common config, read from a TOML file by {@link Spec#load(Path)}. Each value is a holder
 * whose {@code get()} has its own boxed type (Integer or Double), since callers read some values as
 * {@code int}, some as {@code long} and some as fractions. A missing file is written with the
 * defaults; a missing or mistyped key keeps its default.
 */
public final class QFConfig {
    private static final Logger LOGGER = LogManager.getLogger("quantumflux_reforged");

    /** Every value below registers with SPEC, so it must be declared first. */
    public static final Spec SPEC = new Spec();

    public static final Value<Integer> BATTLESUIT_ENERGY_PER_DAMAGE = SPEC.intValue("battlesuit.energy_per_damage", 100,
            "Energy drawn per point of damage a battlesuit piece absorbs. 0 or less makes absorption free.");

    public static final Value<Integer> FLUX_LINK_OUTPUT = SPEC.intValue("flux_link.output", 100,
            "Energy a flux link sends to each item per tick at core tier 1; each tier above multiplies it by 10.");
    public static final Value<Double> WIRELESS_RECEIVER_EFFICIENCY = SPEC.doubleValue("flux_link.efficiency", 0.9,
            "Fraction of the energy drawn from the network that reaches a charged item.");

    public static final Value<Integer> MAGNET_COST = SPEC.intValue("magnet.cost", 10,
            "Energy the magnet draws per tick while active.");
    public static final Value<Integer> MAGNET_RANGE = SPEC.intValue("magnet.range", 5,
            "Magnet range in blocks at tier 1; each tier above adds 3.");

    public static final Value<Integer> ANKLET_COST = SPEC.intValue("phase_anklet.cost", 1000,
            "Energy the phase anklet draws per blink.");

    public static final Value<Integer> STAFF_WRENCH_COST = SPEC.intValue("quantum_staff.wrench_cost", 100,
            "Energy the quantum staff draws per wrench action.");

    public static final MachineConfigEntry QUIBIT_CLUSTER = SPEC.machine("quibit_cluster", 1_000_000, 1_000, 4.0);
    public static final MachineConfigEntry WIRELESS_TRANSMITTER = SPEC.machine("wireless_transmitter", 10_000, 1_000, 4.0);
    public static final MachineConfigEntry ZERO_POINT_EXTRACTOR = SPEC.machine("zero_point_extractor", 50_000, 100, 2.0);

    private QFConfig() {
    }

    /** A machine's base capacity and transfer rate, and the factor each tier scales them by. */
    public record MachineConfigEntry(Value<Integer> baseCapacity, Value<Integer> baseTransferRate,
                                     Value<Double> tierMultiplier) {
    }

    /** One config value: its dotted TOML key, default, comment and current value. */
    public static final class Value<T extends Number> {
        private final String key;
        private final T defaultValue;
        private final String comment;
        private final Function<Number, T> convert;
        private T value;

        private Value(String key, T defaultValue, String comment, Function<Number, T> convert) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.convert = convert;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }
    }

    /** The file layout: every value in declaration order, grouped into tables by key prefix. */
    public static final class Spec {
        private final List<Value<?>> values = new ArrayList<>();

        private Spec() {
        }

        private Value<Integer> intValue(String key, int defaultValue, String comment) {
            return add(new Value<>(key, defaultValue, comment, Number::intValue));
        }

        private Value<Double> doubleValue(String key, double defaultValue, String comment) {
            return add(new Value<>(key, defaultValue, comment, Number::doubleValue));
        }

        private MachineConfigEntry machine(String name, int capacity, int transferRate, double multiplier) {
            String prefix = "machines." + name + ".";
            return new MachineConfigEntry(
                    intValue(prefix + "base_capacity", capacity, "Energy capacity at the basic tier."),
                    intValue(prefix + "base_transfer_rate", transferRate, "Energy moved per tick at the basic tier."),
                    doubleValue(prefix + "tier_multiplier", multiplier, "Factor applied once per tier above basic."));
        }

        private <T extends Number> Value<T> add(Value<T> value) {
            values.add(value);
            return value;
        }

        /**
         * Reads the file over the current values. A missing file is written with the defaults; a
         * file that does not parse changes nothing.
         */
        public void load(Path file) {
            try {
                if (Files.notExists(file)) {
                    if (file.getParent() != null) {
                        Files.createDirectories(file.getParent());
                    }
                    Files.writeString(file, defaultsToml());
                    return;
                }
                TomlParseResult toml = Toml.parse(file);
                if (toml.hasErrors()) {
                    LOGGER.warn("Config {} does not parse, using defaults: {}", file, toml.errors());
                    return;
                }
                for (Value<?> value : values) {
                    read(value, toml);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        private static <T extends Number> void read(Value<T> value, TomlParseResult toml) {
            Object raw = toml.get(value.key);
            if (raw instanceof Number number) {
                value.value = value.convert.apply(number);
            } else if (raw != null) {
                LOGGER.warn("Config key {} is not a number, using default {}", value.key, value.defaultValue);
            }
        }

        /** The defaults as TOML text, one table per key prefix, each value under its comment. */
        private String defaultsToml() {
            StringBuilder out = new StringBuilder("# Quantum Flux: Reforged common config\n");
            String table = null;
            for (Value<?> value : values) {
                int dot = value.key.lastIndexOf('.');
                String prefix = value.key.substring(0, dot);
                if (!prefix.equals(table)) {
                    table = prefix;
                    out.append('\n').append('[').append(prefix).append("]\n");
                }
                out.append("# ").append(value.comment).append('\n')
                        .append(value.key.substring(dot + 1)).append(" = ").append(value.defaultValue).append('\n');
            }
            return out.toString();
        }
    }
}
