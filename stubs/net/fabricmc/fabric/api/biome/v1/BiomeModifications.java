// Stand-in for Fabric API's BiomeModifications, for running the mod here.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

/** Biome changes; this stand-in records each added feature for the world generator (or a test) to read. */
public final class BiomeModifications {
    /** Every feature added, in call order. */
    public static final List<AddedFeature> ADDED_FEATURES = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step,
                                  class_5321<class_6796> placedFeatureKey) {
        ADDED_FEATURES.add(new AddedFeature(selector, step, placedFeatureKey));
    }

    /** One addFeature call. */
    public record AddedFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step,
                               class_5321<class_6796> placedFeatureKey) {
    }
}
