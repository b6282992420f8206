/*
 * Connects the client side of the mod to Forge events, and each listener only hands off to a
 * client helper class. register puts the listeners for setup, the overlay, the block entity
 * renderer, colour handlers and the key mapping on the bus it is given. It puts the listeners that
 * run every tick, frame or input on the global Forge bus. register has to run before those setup
 * events fire, or the HUD, renderers and keys are never set up.
 */
package torririo.quantumflux_reforged.forge.client;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.client.ClientBeams;
import torririo.quantumflux_reforged.client.ClientFluxState;
import torririo.quantumflux_reforged.client.ClientRegistration;
import torririo.quantumflux_reforged.client.FluxCoreRenderer;
import torririo.quantumflux_reforged.client.FluxHud;
import torririo.quantumflux_reforged.client.PedestalRenderer;
import torririo.quantumflux_reforged.client.QFClientTick;
import torririo.quantumflux_reforged.client.QFKeys;
import torririo.quantumflux_reforged.client.StaffHand;
import torririo.quantumflux_reforged.client.ToggleItemClientHandler;
import torririo.quantumflux_reforged.config.QFConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Client-side Forge event wiring. */
public final class ForgeClientEvents {

    /**
     * The private constructor keeps this a static-only holder.
     */
    private ForgeClientEvents() {
    }

    /**
     * Call this once with the mod's own event bus; a second call adds every listener again, so
     * each handler would run twice per event.
     */
    public static void register(IEventBus bus) {
        bus.addListener(ForgeClientEvents::clientSetup);

        // HUD drawn above all other overlays.
        bus.addListener((RegisterGuiOverlaysEvent e) -> e.registerAboveAll("flux_bar",
                (gui, graphics, partialTick, screenWidth, screenHeight) ->
                        FluxHud.render(graphics)));

        // Pedestal block entities get a PedestalRenderer, built by the constructor reference for
        // each renderer context.
        bus.addListener((EntityRenderersEvent.RegisterRenderers e) ->
                e.registerBlockEntityRenderer(QuantumBlocks.PEDESTAL.getBlockEntityType(),
                        PedestalRenderer::new));

        // Block and item tints draw on ClientRegistration's lists, so anything missing from
        // tintedBlocks or tintedItems keeps its normal colour.
        bus.addListener((RegisterColorHandlersEvent.Block e) ->
                e.register(ClientRegistration::blockTint, ClientRegistration.tintedBlocks()));
        bus.addListener((RegisterColorHandlersEvent.Item e) ->
                e.register(ClientRegistration::itemTint, ClientRegistration.tintedItems()));

        // Registering STAFF_WHEEL here is what makes the key appear in the controls menu and able
        // to be rebound.
        bus.addListener((RegisterKeyMappingsEvent e) -> e.register(QFKeys.STAFF_WHEEL));

        // Client tick events fire in both a START and an END phase, so the END check runs
        // QFClientTick exactly once per tick.
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ClientTickEvent e) -> {
            if (e.phase == TickEvent.Phase.END) QFClientTick.tick(Minecraft.m_91087_());
        });

        // This event fires once for each render stage in every frame, so each branch draws once
        // per frame: flux cores after tripwire blocks, and beams after particles.
        MinecraftForge.EVENT_BUS.addListener((RenderLevelStageEvent e) -> {
            if (e.getStage() == RenderLevelStageEvent.Stage.AFTER_TRIPWIRE_BLOCKS) {
                // Both renderers write into the client's shared buffer source rather than making
                // buffers of their own.
                MultiBufferSource.BufferSource buffers =
                        Minecraft.m_91087_().m_91269_().m_110104_();
                FluxCoreRenderer.renderAll(e.getPoseStack(), buffers,
                        e.getCamera().m_90583_(), e.getPartialTick());
            }
            if (e.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
                MultiBufferSource.BufferSource buffers =
                        Minecraft.m_91087_().m_91269_().m_110104_();
                ClientBeams.render(e.getPoseStack(), buffers,
                        e.getCamera().m_90583_(), e.getPartialTick());
            }
        });

        // Custom staff pose during first-person hand rendering.
        MinecraftForge.EVENT_BUS.addListener((RenderHandEvent e) -> {
            // The null check skips posing whenever no local player exists.
            var player = Minecraft.m_91087_().f_91074_;
            if (player != null)
                StaffHand.pose(player, e.getHand(), e.getItemStack(), e.getPoseStack());
        });

        // Clear client-side flux state and beams on logout.
        MinecraftForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut e) -> {
            // Both client stores are emptied on logout so that flux state and beams from one
            // session do not carry over into the next.
            ClientFluxState.clear();
            ClientBeams.clear();
        });

        // Cancel the click when the toggle-item handler consumes it.
        MinecraftForge.EVENT_BUS.addListener((ScreenEvent.MouseButtonPressed.Pre e) -> {
            // A true result cancels the event, which stops the screen's own click handling from
            // also acting on this press.
            if (ToggleItemClientHandler.onMouseButtonPressed(e.getScreen(), e.getButton()))
                e.setCanceled(true);
        });
    }

    /**
     * Screen and item-property registration touch vanilla registries that are not thread-safe, so
     * enqueueWork defers them to the main thread after parallel setup.
     */
    private static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            ClientRegistration.registerScreens();
            ClientRegistration.registerItemProperties();
        });
        // Registering this factory lets the mod list's config button open QFConfigScreen.
        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(
                        QFConfigScreen::new));
    }
}
