package torririo.quantumflux_reforged.fabric.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import torririo.quantumflux_reforged.item.BattlesuitEvents;

import net.minecraft.class_1657;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

/**
 * The battlesuit's two hand-ons that Fabric API has no event for. Names are intermediary, as the
 * mod runs in them, so nothing is remapped.
 * <ul>
 *   <li>Incoming damage of a server player goes through {@link BattlesuitEvents#absorbDamage} at
 *   the start of method_6074 (applyDamage), where a hit that got past invulnerability lands.</li>
 *   <li>The player's block-break speed (method_7351) is multiplied by
 *   {@link BattlesuitEvents#breakSpeedFactor}, on both sides.</li>
 * </ul>
 */
@Mixin(value = class_1657.class, remap = false)
public abstract class PlayerEntityMixin {

    @ModifyVariable(method = "method_6074", at = @At("HEAD"), argsOnly = true, ordinal = 0, remap = false)
    private float quantumflux_reforged$absorbDamage(float amount) {
        if ((Object) this instanceof class_3222 player) {
            return BattlesuitEvents.absorbDamage(player, amount);
        }
        return amount;
    }

    @Inject(method = "method_7351", at = @At("RETURN"), cancellable = true, remap = false)
    private void quantumflux_reforged$breakSpeed(class_2680 state, CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(cir.getReturnValueF() * BattlesuitEvents.breakSpeedFactor((class_1657) (Object) this));
    }
}
