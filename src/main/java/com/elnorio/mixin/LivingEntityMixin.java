package com.elnorio.mixin;

import com.elnorio.AdrenalineMod;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks every instance of LivingEntity (so that both PlayerEntity and mobs route
 * through the same damage logic) and records how much health was actually lost
 * so we can scale player max-health based on real damage dealt.
 */
@Mixin(class_1309.class)
public class LivingEntityMixin {

	@Unique
	private float adrenaline$healthBefore;

	@Inject(method = "damage", at = @At("HEAD"))
	private void adrenaline$recordHealth(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		adrenaline$healthBefore = ((class_1309) (Object) this).method_6032();
	}

	@Inject(method = "damage", at = @At("RETURN"))
	private void adrenaline$afterDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		// Only act on server side and only if damage actually went through.
		if (!cir.getReturnValueZ()) {
			return;
		}

		class_1309 self = (class_1309) (Object) this;
		if (self.method_37908().method_8608()) {
			return;
		}

		// Uses health actually lost, not the requested amount. An entity at 6 health hit for 10
		// gives at most 6.
		float dealt = adrenaline$healthBefore - self.method_6032();
		if (dealt <= 0) {
			return;
		}

		AdrenalineMod.onDamageDealt(self, source, dealt);
	}
}
