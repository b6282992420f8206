package torririo.quantumflux_reforged.item;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.client.ClientFluxState;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.flux.FluxLinks;
import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.item.armor.ArmorModule;
import torririo.quantumflux_reforged.item.armor.ArmorModules;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_4081;
import net.minecraft.class_4174;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

/**
 * Everything the equipped kit does, paid for in Quantum Flux from the
 * wearer's linked network. An unlinked suit does nothing.
 *
 * <p>Works by polling on the player tick: checking which modules each slot
 * holds and toggling the corresponding vanilla effect, ability or attribute
 * modifier on or off.</p>
 */
public final class BattlesuitEvents {

	private BattlesuitEvents() {}

	/**
	 * Active effects last 220 ticks. They are removed explicitly when their module stops, not left
	 * to expire.
	 */
	private static final int EFFECT_DURATION = 220;

	/**
	 * Share of each hit one piece takes: tier 0 gives 0.15, tier 3 gives 0.30. Four tier-0 pieces
	 * cover 0.6 of a hit.
	 */
	private static float absorbRatio(class_1799 piece) {
		return 0.15f + 0.05f * GearTiers.get(piece);
	}

	/** Minimum ticks between auto-feed eats (game time, not real-world). */
	private static final int AUTO_FEED_COOLDOWN_TICKS = 20;

	private static final class_2960 SPRINT_MODIFIER_ID = class_2960.method_60655("quantumflux_reforged", "sprint_speed_module");

	private static final class_1304[] ARMOR_SLOTS = new class_1304[]{
		class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169
	};

	// Only ever touch abilities/effects we granted ourselves, so a player
	// genuinely in creative mode is never surprised by us taking flight off
	// them on removing the suit.
	private static final Set<class_1657> GRANTED_FLIGHT = Collections.newSetFromMap(new WeakHashMap<>());
	/**
	 * Weak keys let an entry go once its player object is no longer referenced elsewhere.
	 */
	private static final Set<class_1657> GRANTED_SILENCE = Collections.newSetFromMap(new WeakHashMap<>());
	private static final Map<class_1657, Set<class_6880<class_1291>>> GRANTED_EFFECTS = new WeakHashMap<>();
	private static final Map<class_1657, Long> LAST_MEAL = new WeakHashMap<>();

	private static class_1799 piece(class_1657 player, class_1304 slot) {
		class_1799 stack = player.method_6118(slot);
		return stack.method_7909() instanceof BattlesuitArmorItem ? stack : class_1799.field_8037;
	}

	private static boolean has(class_1799 piece, ArmorModule module) {
		return !piece.method_7960() && ArmorModules.has(piece, module);
	}

	/**
	 * A non-positive base is free. EFFICIENCY cuts 30% with a floor of 1: base 100 costs 70, base
	 * 1 still costs 1.
	 */
	private static long cost(class_1799 piece, int base) {
		if (base <= 0) return 0;
		double factor = ArmorModules.has(piece, ArmorModule.EFFICIENCY) ? 0.7 : 1.0;
		return Math.max(1, Math.round(base * factor));
	}

	/** Draws {@code base} energy after discount; true if it was fully paid. */
	private static boolean pay(class_1657 player, FluxLinks.Link link, class_1799 piece, int base) {
		long cost = cost(piece, base);
		// A missing link never pays. A cost the network can't cover in full counts as unpaid and
		// draws nothing.
		return link != null && FluxLinks.drawInFull(player, link, cost);
	}

	private static void effect(class_1657 player, class_6880<class_1291> effect, int amplifier, boolean active) {
		// Only effects recorded here are removed, so the same effect from another source stays
		// when the module turns off.
		Set<class_6880<class_1291>> granted = GRANTED_EFFECTS.computeIfAbsent(player, p -> new HashSet<>());
		if (active) {
			player.method_6092(new class_1293(effect, EFFECT_DURATION, amplifier, true, false));
			granted.add(effect);
		} else if (granted.remove(effect)) {
			player.method_6016(effect);
		}
	}

	/** Server-side only. */
	public static void tick(class_1657 player) {
		if (player.method_37908().field_9236) return;
		FluxLinks.Link link = FluxLinks.find(player);

		tickHead(player, link, piece(player, class_1304.field_6169));
		tickChest(player, link, piece(player, class_1304.field_6174));
		tickLegs(player, link, piece(player, class_1304.field_6172));
		tickFeet(player, link, piece(player, class_1304.field_6166));
	}

	private static void tickHead(class_1657 player, @Nullable FluxLinks.Link link, class_1799 head) {
		effect(player, class_1294.field_5925, 0,
				has(head, ArmorModule.NIGHT_VISION) && pay(player, link, head, ArmorModule.NIGHT_VISION.cost()));

		if (has(head, ArmorModule.AUTO_FEED) && link != null) {
			autoFeed(player, link, head);
		}
	}

	private static void autoFeed(class_1657 player, FluxLinks.Link link, class_1799 head) {
		// No meal is eaten under method_7337 or while method_7586 is above 6.
		if (player.method_7337() || player.method_7344().method_7586() > 6) return;

		long now = player.method_37908().method_8510();
		Long last = LAST_MEAL.get(player);
		// With the last meal at tick 100, the next can be eaten no earlier than tick 120.
		if (last != null && now - last < AUTO_FEED_COOLDOWN_TICKS) return;

		// Eat the most filling safe food in the main inventory.
		class_1799 best = class_1799.field_8037;
		float bestScore = 0f;
		// The comparison is strict, so the first of equal-scoring stacks wins. If every stack
		// scores 0, best stays empty.
		for (class_1799 candidate : player.method_31548().field_7547) {
			float score = foodScore(candidate);
			if (score > bestScore) {
				best = candidate;
				bestScore = score;
			}
		}
		// Energy is drawn only after a food is found, so nothing is charged when there is nothing
		// to eat.
		if (best.method_7960() || !pay(player, link, head, ArmorModule.AUTO_FEED.cost())) return;

		LAST_MEAL.put(player, now);
		player.method_60492(player.method_37908(), best);
	}

	private static float foodScore(class_1799 stack) {
		class_4174 food = stack.method_57824(class_9334.field_50075);
		// Food is rejected if comp_2493 is set, comp_2794 is present, or any effect has category
		// field_18272. Otherwise it scores comp_2491 plus comp_2492.
		if (food == null || food.comp_2493() || food.comp_2794().isPresent()) return 0f;
		for (class_4174.class_9423 effect : food.comp_2495()) {
			if (effect.comp_2496().method_5579().comp_349().method_18792() == class_4081.field_18272) {
				return 0f;
			}
		}
		return food.comp_2491() + food.comp_2492();
	}

	private static void tickChest(class_1657 player, @Nullable FluxLinks.Link link, class_1799 chest) {
		// With a link, flight is granted for free while field_7479 is false. Energy is charged
		// only while it is true.
		boolean wantsFlight = has(chest, ArmorModule.FLIGHT) && link != null &&
				(!player.method_31549().field_7479 || pay(player, link, chest, ArmorModule.FLIGHT.cost()));
		applyFlight(player, wantsFlight);

		effect(player, class_1294.field_5910, 1, has(chest, ArmorModule.STRENGTH) && pay(player, link, chest, ArmorModule.STRENGTH.cost()));

		// Gliding that cannot be paid for is ended through method_23670.
		if (has(chest, ArmorModule.ELYTRA) && player.method_6128() && !pay(player, link, chest, ArmorModule.ELYTRA.cost())) {
			player.method_23670();
		}
	}

	private static void applyFlight(class_1657 player, boolean wanted) {
		class_1656 abilities = player.method_31549();
		if (wanted) {
			// Only an ability this class switched on is recorded. One already on from elsewhere is
			// never switched off here.
			if (!abilities.field_7478) {
				abilities.field_7478 = true;
				GRANTED_FLIGHT.add(player);
				player.method_7355();
			}
		} else if (GRANTED_FLIGHT.remove(player)) {
			// Even flight granted here is left on while field_7477 or method_7325 holds.
			if (!abilities.field_7477 && !player.method_7325()) {
				abilities.field_7478 = false;
				abilities.field_7479 = false;
				player.method_7355();
			}
		}
	}

	private static void tickLegs(class_1657 player, @Nullable FluxLinks.Link link, class_1799 legs) {
		effect(player, class_1294.field_5913, 1, has(legs, ArmorModule.JUMP_HEIGHT) && pay(player, link, legs, ArmorModule.JUMP_HEIGHT.cost()));

		class_1324 speed = player.method_5996(class_5134.field_23719);
		if (speed == null) return;

		// The speed modifier needs method_5624 plus payment. The existing check keeps exactly one
		// modifier under SPRINT_MODIFIER_ID.
		boolean wantsSprint = has(legs, ArmorModule.SPRINT_SPEED) && player.method_5624()
				&& pay(player, link, legs, ArmorModule.SPRINT_SPEED.cost());
		class_1322 existing = speed.method_6199(SPRINT_MODIFIER_ID);
		if (wantsSprint && existing == null) {
			speed.method_26835(new class_1322(SPRINT_MODIFIER_ID, 0.35, class_1322.class_1323.field_6331));
		} else if (!wantsSprint && existing != null) {
			speed.method_6200(SPRINT_MODIFIER_ID);
		}
	}

	private static void tickFeet(class_1657 player, @Nullable FluxLinks.Link link, class_1799 feet) {
		// Silence follows the same rule as flight: only silence set here is undone.
		if (has(feet, ArmorModule.SILENT) && pay(player, link, feet, ArmorModule.SILENT.cost())) {
			if (!player.method_5701()) {
				player.method_5803(true);
				GRANTED_SILENCE.add(player);
			}
		} else if (GRANTED_SILENCE.remove(player)) {
			player.method_5803(false);
		}

		// Payment is asked only when field_6017 exceeds 3, so short drops cost nothing.
		if (has(feet, ArmorModule.NEGATE_FALL) && player.field_6017 > 3f
				&& pay(player, link, feet, ArmorModule.NEGATE_FALL.cost())) {
			player.field_6017 = 0f;
		}

		if (has(feet, ArmorModule.BUOYANT) && !player.method_5715()
				&& liquidSurface(player) != null && pay(player, link, feet, ArmorModule.BUOYANT.cost())) {
			walkOnLiquid(player);
		}
	}

	/**
	 * Client-side counterpart of {@link ArmorModule#BUOYANT}, applied only
	 * while {@link ClientFluxState} reports a linked, stocked network. The
	 * server still charges the actual energy cost.
	 */
	public static void clientTick(class_1657 player) {
		class_1799 feet = piece(player, class_1304.field_6166);
		if (!has(feet, ArmorModule.BUOYANT) || player.method_5715()) return;
		// The client never draws energy. It only checks the synced state, and the server does the
		// charging.
		if (!ClientFluxState.get().linked() || ClientFluxState.get().stored() <= 0) return;
		if (liquidSurface(player) != null) {
			walkOnLiquid(player);
		}
	}

	/**
	 * Y of the walkable surface directly beneath the player's feet, or
	 * {@code null} if there is none. Shared by the server tick and the
	 * client-side counterpart.
	 */
	@Nullable
	private static Double liquidSurface(class_1657 player) {
		class_1937 level = player.method_37908();
		if (player.method_31549().field_7479 || player.method_7325() || player.method_5765()) return null;
		// On the client, don't snap while moving upward.
		if (level.field_9236 && player.method_18798().field_1351 > 0.1) return null;

		// Sample just below the feet.
		class_2338 feet = class_2338.method_49637(player.method_23317(), player.method_23318() - 0.05, player.method_23321());
		// Sampling 0.05 below the feet means a player standing exactly on the surface still finds
		// the liquid block.
		class_2680 state = level.method_8320(feet);
		class_3610 fluid = state.method_26227();
		// Feet Y is accepted from 0.9 below to 0.15 above the surface, e.g. 62.1 to 63.15 for a
		// surface at 63.0.
		double surface;
		if (fluid.method_15767(class_3486.field_15517)) {
			// Only the topmost water block, with no fluid above it, has a surface.
			if (!level.method_8316(feet.method_10084()).method_15769()) return null;
			surface = feet.method_10264() + fluid.method_15763(level, feet);
		} else if (state.method_27852(class_2246.field_27879)) {
			// Only the top block of a stack counts; its surface is the full block height.
			if (level.method_8320(feet.method_10084()).method_27852(class_2246.field_27879)) return null;
			surface = feet.method_10264() + 1.0;
		} else {
			return null;
		}

		// Only snap to the surface when the feet are near it rather than deep below.
		return (player.method_23318() <= surface + 0.15 && player.method_23318() >= surface - 0.9) ? surface : null;
	}

	private static void walkOnLiquid(class_1657 player) {
		Double surface = liquidSurface(player);
		if (surface == null) return;
		// Don't move the player into a spot where they would collide with blocks.
		double dy = surface - player.method_23318();
		// Tiny offsets skip the check. Otherwise the move goes ahead only if method_8587 accepts
		// the box shifted by dy.
		if (Math.abs(dy) > 0.0001
				&& !player.method_37908().method_8587(player, player.method_5829().method_989(0, dy, 0))) return;
		class_243 vel = player.method_18798();
		player.method_5814(player.method_23317(), surface, player.method_23321());
		// Horizontal velocity is kept and vertical velocity zeroed, so the player rests on the
		// surface; fall distance is reset as well.
		player.method_18800(vel.field_1352, 0, vel.field_1350);
		player.method_24830(true);
		player.field_6017 = 0f;
	}

	/** Block-break speed multiplier from the air-affinity helmet module. */
	public static float breakSpeedFactor(class_1657 player) {
		if (!has(piece(player, class_1304.field_6169), ArmorModule.AIR_AFFINITY) || !powered(player)) return 1f;
		float boost = 1f;
		// The two boosts multiply, so being off the ground and in water together gives 25.
		if (!player.method_24828()) boost *= 5f;
		if (player.method_5777(class_3486.field_15517)) boost *= 5f;
		return boost;
	}

	/** Whether this entity may glide with the elytra module. */
	public static boolean canGlide(class_1309 entity) {
		if (!(entity instanceof class_1657 player)) return false;
		return has(piece(player, class_1304.field_6174), ArmorModule.ELYTRA) && powered(player);
	}

	/** On the client from the synced flux state, on the server from an actual link. */
	private static boolean powered(class_1657 player) {
		// The client judges power from synced state (linked and stored above 0). The server only
		// needs a link and checks no stored amount.
		if (player.method_37908().field_9236) {
			return ClientFluxState.get().linked() && ClientFluxState.get().stored() > 0;
		}
		return FluxLinks.find(player) != null;
	}

	/**
	 * Absorbs incoming damage into the wearer's network, per armor piece
	 * worn, capped by how much energy the link actually has left. Returns the
	 * damage that still gets through to health.
	 */
	public static float absorbDamage(class_1657 player, float amount) {
		if (player.method_37908().field_9236 || amount <= 0f) return amount;
		FluxLinks.Link link = FluxLinks.find(player);
		if (link == null) return amount;

		// Each piece shields its ratio of the original amount, capped by what remains. A hit of 10
		// against four tier-0 pieces stops 6 if paid, letting 4 through.
		int perPoint = QFConfig.BATTLESUIT_ENERGY_PER_DAMAGE.get();
		float remaining = amount;
		for (class_1304 slot : ARMOR_SLOTS) {
			if (remaining <= 0f) break;
			class_1799 piece = piece(player, slot);
			if (piece.method_7960()) continue;
			// A perPoint of 0 or less gives unit 0, and absorption is then free.
			long unit = cost(piece, perPoint);
			float shield = Math.min(amount * absorbRatio(piece), remaining);

			float absorbed;
			if (unit <= 0) {
				absorbed = shield;
			} else {
				// Simulate the draw first to find how much of this shield
				// the network can pay for.
				long afford = (long) Math.ceil(shield * unit);
				float covered = (float) FluxLinks.draw(player, link, afford, true) / unit;
				absorbed = Math.min(shield, covered);
			}

			if (absorbed <= 0f) continue;
			// The real draw is rounded, so it can differ slightly from the simulated amount.
			FluxLinks.draw(player, link, Math.round(absorbed * unit), false);
			remaining -= absorbed;
		}
		return Math.max(0f, remaining);
	}
}
