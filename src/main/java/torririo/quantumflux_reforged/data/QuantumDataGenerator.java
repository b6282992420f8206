/*
 * Wires the mod's data-generation providers into the generator when Forge fires the gather-data
 * event on the mod bus. Each provider is registered with addProvider under either the client flag
 * (four language providers, item models, block states) or the server flag (recipes, block tags,
 * item tags, Curios data, loot tables). A run that includes only one side therefore builds only
 * that side's providers. All providers write to one shared pack output, and the lookup provider
 * and existing-file helper go to the providers that take them.
 */
package torririo.quantumflux_reforged.data;

import java.util.List;
import java.util.Set;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "quantumflux_reforged", bus = Mod.EventBusSubscriber.Bus.MOD)
public class QuantumDataGenerator {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator gen = event.getGenerator();
        PackOutput output = gen.getPackOutput();
        ExistingFileHelper helper = event.getExistingFileHelper();
        // These two flags are passed as the first argument of every addProvider call below and
        // decide whether that provider takes part in the run.
        boolean client = event.includeClient();
        boolean server = event.includeServer();

        gen.addProvider(client, new QFLanguageProvider(output));
        gen.addProvider(client, new QFLanguageProviderZhCn(output));
        gen.addProvider(client, new QFLanguageProviderEsEs(output));
        gen.addProvider(client, new QFLanguageProviderArSa(output));
        gen.addProvider(client, new QFItemModelProvider(output, helper));
        gen.addProvider(client, new QFBlockStateProvider(output, helper));

        gen.addProvider(server, new QFRecipeProvider(output));
        // The item tags provider reads the block tags, so the block tags provider is created first.
        QFBlockTagsProvider blockTags = gen.addProvider(server,
                new QFBlockTagsProvider(output, event.getLookupProvider(), helper));
        gen.addProvider(server, new QFItemTagsProvider(output, event.getLookupProvider(), blockTags.m_274426_(), helper));
        gen.addProvider(server, new QFCuriosDataProvider(output, helper, event.getLookupProvider()));
        // No loot tables are required up front (empty set); one sub-provider entry builds block
        // loot through the QFBlockLootSubProvider constructor under the given parameter set.
        gen.addProvider(server, new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(QFBlockLootSubProvider::new, LootContextParamSets.f_81421_))));
    }
}
