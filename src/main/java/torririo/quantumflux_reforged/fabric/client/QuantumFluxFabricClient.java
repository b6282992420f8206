/*
 * Connects the mod's client side to Fabric: ClientRegistration helpers run first, then Fabric
 * registries and event callbacks are pointed at the mod's renderers, tint handlers, key binding,
 * tick, HUD and screen logic. Network receivers and custom item renderers come from the
 * FabricPlatform behind Services.PLATFORM, so only entries it holds when this runs get registered.
 */
package torririo.quantumflux_reforged.fabric.client;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.client.ClientBeams;
import torririo.quantumflux_reforged.client.ClientFluxState;
import torririo.quantumflux_reforged.client.ClientRegistration;
import torririo.quantumflux_reforged.client.FluxCoreRenderer;
import torririo.quantumflux_reforged.client.FluxHud;
import torririo.quantumflux_reforged.client.PedestalRenderer;
import torririo.quantumflux_reforged.client.QFClientTick;
import torririo.quantumflux_reforged.client.QFKeys;
import torririo.quantumflux_reforged.client.ToggleItemClientHandler;
import torririo.quantumflux_reforged.fabric.FabricPlatform;
import torririo.quantumflux_reforged.platform.Services;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_465;

/**
 * Client wiring for Fabric.
 */
public class QuantumFluxFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientRegistration.registerScreens();
        ClientRegistration.registerItemProperties();

        BlockEntityRendererRegistry.register(
                QuantumBlocks.PEDESTAL.getBlockEntityType(), PedestalRenderer::new);

        // Each frame after the translucent pass, flux cores and then beams are drawn with the same
        // matrix stack, consumers, camera method_19326 value and tick counter method_60637(false)
        // value.
        WorldRenderEvents.AFTER_TRANSLUCENT.register(ctx -> {
            FluxCoreRenderer.renderAll(ctx.matrixStack(), ctx.consumers(), ctx.camera().method_19326(),
                    ctx.tickCounter().method_60637(false));

            ClientBeams.render(ctx.matrixStack(), ctx.consumers(), ctx.camera().method_19326(),
                    ctx.tickCounter().method_60637(false));
        });

        // The tintedBlocks list drives both tinting and the layer loop below, so adding a block
        // there changes both.
        ColorProviderRegistry.BLOCK.register(
                ClientRegistration::blockTint, ClientRegistration.tintedBlocks());
        ColorProviderRegistry.ITEM.register(
                ClientRegistration::itemTint, ClientRegistration.tintedItems());

        for (class_2248 block : ClientRegistration.tintedBlocks()) {
            BlockRenderLayerMap.INSTANCE.putBlock(block, class_1921.method_23581());
        }

        BlockRenderLayerMap.INSTANCE.putBlock(
                QuantumBlocks.QUIBIT_CLUSTER.getBlock(), class_1921.method_23583());

        KeyBindingHelper.registerKeyBinding(QFKeys.STAFF_WHEEL);

        ClientTickEvents.END_CLIENT_TICK.register(QFClientTick::tick);

        // The callback's tick counter is dropped; FluxHud.render receives only the graphics
        // object.
        HudRenderCallback.EVENT.register((guiGraphics, tickCounter) ->
                FluxHud.render(guiGraphics));

        // Clearing client flux state and beams on disconnect keeps one session's values from
        // showing in the next.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            ClientFluxState.clear();
            ClientBeams.clear();
        });
        // The cast requires Services.PLATFORM to be a FabricPlatform; any other implementation
        // throws ClassCastException here.
        for (FabricPlatform.ClientReceiver<?> receiver : ((FabricPlatform) Services.PLATFORM).clientReceivers()) {
            FabricClientNetworking.receive(receiver);
        }

        for (FabricPlatform.CustomRendered customRendered
                : ((FabricPlatform) Services.PLATFORM).customRenderedItems()) {
            // renderer().get().get() is resolved on each render call, not once here, and cast to
            // class_756 before method_3166 gets the full argument list.
            BuiltinItemRendererRegistry.INSTANCE.register(
                    customRendered.item(),
                    (stack, mode, poseStack, buffer, light, overlay) ->
                            ((net.minecraft.class_756) customRendered.renderer().get().get())
                                    .method_3166(stack, mode, poseStack, buffer, light, overlay));
        }

        ScreenEvents.BEFORE_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof class_465) {
                // Only class_465 screens get this filter. It returns the negation of
                // onMouseButtonPressed, so a true from the handler refuses the click and false
                // lets it through.
                ScreenMouseEvents.allowMouseClick(screen).register(
                        (selectedScreen, mouseX, mouseY, button) ->
                                !ToggleItemClientHandler.onMouseButtonPressed(selectedScreen, button));
            }
        });
    }
}
