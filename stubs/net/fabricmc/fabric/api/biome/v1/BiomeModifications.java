// Stand-in for Fabric API's BiomeModifications, for running the mod here.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

/** Biome changes; this stand-in keeps each added feature for the world generator to ask for. */
public final class BiomeModifications {
    private static final List<AddedFeature> ADDED_FEATURES = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step,
                                  class_5321<class_6796> placedFeatureKey) {
        ADDED_FEATURES.add(new AddedFeature(selector, step, placedFeatureKey));
    }

    /** The placed features added to a biome at a generation step, in call order, as the world generator asks. */
    public static List<class_5321<class_6796>> featuresFor(BiomeSelectionContext biome, class_2893.class_2895 step) {
        return ADDED_FEATURES.stream().filter(added -> added.step == step && added.selector.test(biome))
                .map(AddedFeature::placedFeatureKey).toList();
    }

    private record AddedFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step,
                                class_5321<class_6796> placedFeatureKey) {
    }
}
