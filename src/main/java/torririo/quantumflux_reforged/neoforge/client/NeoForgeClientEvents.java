/*
 * Client-side wiring for the mod on NeoForge: it registers HUD, block entity, tint, key binding
 * and custom item renderers during mod loading, and hooks per-tick and per-frame game events to
 * the mod's client classes. Registration-time listeners go on the mod event bus, while tick,
 * render, logout and screen input listeners go on the global NeoForge bus. The class is never
 * instantiated, and `register` must run once during mod construction, before the registration
 * events fire.
 */
package torririo.quantumflux_reforged.neoforge.client;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.client.ClientRegistration;
import torririo.quantumflux_reforged.client.FluxHud;
import torririo.quantumflux_reforged.client.PedestalRenderer;
import torririo.quantumflux_reforged.client.QFClientTick;
import torririo.quantumflux_reforged.client.QFKeys;
import torririo.quantumflux_reforged.neoforge.NeoForgePlatform;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;

/** All NeoForge client listeners, consolidated. */
public final class NeoForgeClientEvents {
    private NeoForgeClientEvents() {}

    /**
     * Mod-bus listeners fire once during loading; listeners added to NeoForge.EVENT_BUS fire
     * repeatedly for the whole session, so they must stay cheap and tolerate a missing world.
     */
    public static void register(IEventBus modEventBus, ModContainer container) {
        modEventBus.addListener(NeoForgeClientEvents::clientSetup);
        modEventBus.addListener(NeoForgeClientEvents::registerClientExtensions);

        // Registering the layer above all others draws the flux bar over vanilla HUD elements; the
        // delta-tick argument is ignored, so the bar gets no per-frame interpolation.
        modEventBus.addListener((RegisterGuiLayersEvent event) ->
                event.registerAboveAll(
                        ResourceLocation.fromNamespaceAndPath("quantumflux_reforged", "flux_bar"),
                        (graphics, tick) -> FluxHud.render(graphics)));

        modEventBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerBlockEntityRenderer(QuantumBlocks.PEDESTAL.getBlockEntityType(), PedestalRenderer::new));

        // Tint callbacks are bound only to the blocks and items that ClientRegistration lists, so
        // a new tinted block must be added to that list as well.
        modEventBus.addListener((RegisterColorHandlersEvent.Block event) ->
                event.register(ClientRegistration::blockTint, ClientRegistration.tintedBlocks()));
        modEventBus.addListener((RegisterColorHandlersEvent.Item event) ->
                event.register(ClientRegistration::itemTint, ClientRegistration.tintedItems()));

        modEventBus.addListener((RegisterKeyMappingsEvent event) -> event.register(QFKeys.STAFF_WHEEL));

        // The Post phase runs after the client tick, so QFClientTick sees the world state already
        // advanced for this tick.
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post event) ->
                QFClientTick.tick(net.minecraft.client.Minecraft.getInstance()));

        // Flux cores render after tripwire blocks, beams after particles.
        NeoForge.EVENT_BUS.addListener((RenderLevelStageEvent event) -> {
            // This listener receives one event per render stage, so each check matches a single
            // stage per frame. Both renderers draw into the shared main buffer source, with
            // positions taken relative to the camera and the same partial tick.
            if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRIPWIRE_BLOCKS) {
                net.minecraft.client.renderer.MultiBufferSource.BufferSource buffers =
                        net.minecraft.client.Minecraft.getInstance().renderBuffers().bufferSource();
                torririo.quantumflux_reforged.client.FluxCoreRenderer.renderAll(event.getPoseStack(), buffers,
                        event.getCamera().getPosition(), event.getPartialTick().getGameTimeDeltaPartialTick(false));
            }
            if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
                net.minecraft.client.renderer.MultiBufferSource.BufferSource buffers =
                        net.minecraft.client.Minecraft.getInstance().renderBuffers().bufferSource();
                torririo.quantumflux_reforged.client.ClientBeams.render(event.getPoseStack(), buffers,
                        event.getCamera().getPosition(), event.getPartialTick().getGameTimeDeltaPartialTick(false));
            }
        });

        NeoForge.EVENT_BUS.addListener((RenderHandEvent event) -> {
            // The player is null while no world is loaded, for example in the title screen, so the
            // staff pose is skipped then.
            net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
            if (player != null) {
                torririo.quantumflux_reforged.client.StaffHand.pose(
                        player, event.getHand(), event.getItemStack(), event.getPoseStack());
            }
        });

        // Beams + flux state reset when the player logs out.
        NeoForge.EVENT_BUS.addListener((net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent.LoggingOut event) -> {
            // Both client caches are emptied on logout, so beams and flux values from one server
            // or world do not carry into the next session.
            torririo.quantumflux_reforged.client.ClientBeams.clear();
            torririo.quantumflux_reforged.client.ClientFluxState.clear();
        });

        // Config screen reachable from the mod list.
        container.registerExtensionPoint(
                net.neoforged.neoforge.client.gui.IConfigScreenFactory.class,
                (mod, parent) -> new torririo.quantumflux_reforged.config.QFConfigScreen(parent));

        // Mouse clicks in screens the toggle-item handler consumes are cancelled.
        NeoForge.EVENT_BUS.addListener(
                (net.neoforged.neoforge.client.event.ScreenEvent.MouseButtonPressed.Pre event) -> {
                    // The handler returns true when it takes the click; cancelling the Pre event
                    // then keeps the screen from also acting on the same button press.
                    if (torririo.quantumflux_reforged.client.ToggleItemClientHandler
                            .onMouseButtonPressed(event.getScreen(), event.getButton())) {
                        event.setCanceled(true);
                    }
                });
    }

    /**
     * Setup listeners may run in parallel with other mods, so `enqueueWork` defers screen and item
     * property registration to the main thread, where vanilla registries are not shared across
     * threads.
     */
    private static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            ClientRegistration.registerScreens();
            ClientRegistration.registerItemProperties();
        });
    }

    private static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // The cast relies on the platform service being the NeoForge implementation in this build;
        // any other type would throw ClassCastException here.
        NeoForgePlatform platform = (NeoForgePlatform) Services.PLATFORM;
        for (NeoForgePlatform.CustomRendered r : platform.customRenderedItems()) {
            event.registerItem(new IClientItemExtensions() {
                @Override
                public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                    // The nested supplier is resolved each time the renderer is requested rather
                    // than at registration, so the renderer is not built while this event runs.
                    return r.renderer().get().get();
                }
            }, r.item());
        }
    }
}
