/*
 * Wires the mod's events, hooks and modules into Fabric for both the common side and the client
 * side, and every registrar receives this same initializer instance. onInitialize registers the
 * common handlers, lets GsonFactory pass in its GsonBuilder for configuration, and fills
 * ModuleManager's list through registerModules. onInitializeClient registers the client handlers
 * and calls ModuleManager.registerClient last.
 */
package mainmod.common.core.mod.fabric.entry

import network.api.remote.config.ApiConfig

import defaultmodule.common.core.mod.feature.impl.module.DefaultModule

import clientfeatures.common.core.mod.client.feature.impl.ClientFeatures

import modulemanager.common.core.mod.module.impl.manager.ModuleManager

import clienthooks.client.hooks.ClientHooks

import utilitymodule.common.core.mod.module.utility.UtilityModule

import generalmodule.common.module.general.GeneralModule

import extramodule.common.module.extra.ExtraModule

import client.feature.module.impl.dev.DevSettings

import supplementmodule.common.core.mod.module.impl.supplement.SupplementModule

import optionalmodule.module.optional.OptionalModule

import commonmodule.common.module.base.CommonModule

import staff.timer.StaffTimerModule

import clientsession.client.session.ClientSession

import auxiliarymodule.common.core.mod.module.auxiliary.AuxiliaryModule

import com.google.gson.GsonBuilder

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer

import app.fabric.entity.EntityDataUpdateEvent

import standardmodule.common.core.mod.module.standard.StandardModule

import mod.client.feature.module.list.game.alchemy.AlchemyModule

import gsonfactory.common.core.mod.util.json.gson.GsonFactory

import serverhooks.common.core.mod.server.hooks.ServerHooks

import basemodule.common.core.mod.module.base.BaseModule

import miscmodule.module.misc.MiscModule

import overlay.client.hud.screen.handler.OverlayHandler

import commonevents.common.core.mod.event.common.CommonEvents

import commonhooks.common.hooks.CommonHooks

import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors

import sharedmodule.common.core.mod.module.shared.SharedModule

import coremodule.common.core.module.core.CoreModule

import devtools.common.core.mod.dev.tools.DevTools

import features.settings.about.AboutModule

import mod.client.feature.impl.misc.chat.ChatModule

import preferences.options.categories.toggles.runic.section.RuneSettings

import client.features.modules.game.runes.cooldown.RuneCooldown

import hud.module.HudModule

import lorrinia.feature.fishing.ExpCounter
import settings.fishing.spots.SpotConfig
import app.modules.dungeon.DungeonModule
import visual.feature.impl.player.render.overlay.healthbar.HealthBar
import talbeRia.SlADk1yPeRsik0VIySOK.SLAdKIYp3rsiK0v1YS0k.CalraVo.RenderModule

import unnamed.Marker

/**
 * 메인 모드 초기화
 */
class GsonModInitializer @Marker constructor() : ClientModInitializer, ModInitializer {

	/**
	 * Client entry point, which Fabric calls only on the client and after the common onInitialize
	 * entrypoints have run.
	 */
	@Marker
	override fun onInitializeClient() {
		ApiConfig.register(this)
		ClientHooks.register(this)
		OverlayHandler.register(this)
		ClientFeatures.register(this)
		EntityDataUpdateEvent.register(this)
		ModuleManager.registerClient(this)
	}

	/**
	 * Common entry point, which runs on both the client and the server.
	 */
	@Marker
	override fun onInitialize() {
		CommonEvents.register(this)
		ServerHooks.register(this)
		ClientSession
			.register(this)
		CommonHooks.register(this)
		// The lambda's receiver is passed to bakeGson, so GsonFactory supplies the builder being
		// configured.
		GsonFactory.bakeGson { bakeGson(this) }
		ModuleManager.setup(this) {
			// Inside this lambda, this is the receiver that ModuleManager.setup supplies, cast to
			// a mutable list so that registerModules can append to it. The labelled
			// this@GsonModInitializer refers to the initializer instead.
			registerModules(this@GsonModInitializer, this as MutableList<Any>)
		}
	}

	/**
	 * Changes the builder in place, and both settings only affect how JSON is written.
	 */
	@Marker
	private fun bakeGson(builder: GsonBuilder) {
		// Maps whose keys are not primitives are written as arrays of key/value pairs instead of
		// using each key's toString.
		builder.enableComplexMapKeySerialization()
		builder.setPrettyPrinting()
	}

	@Marker
	private fun registerModules(initializer: GsonModInitializer, list: MutableList<Any>) {
		// When BackgroundExecutors.isEnabled() is true, DevSettings goes at the head of the list
		// and DevTools is registered. Otherwise neither is added.
		if (BackgroundExecutors.isEnabled()) {
			list.add(DevSettings)
			DevTools.register(initializer)
		}
		// The remaining modules are always appended, in this order.
		list.add(AlchemyModule)
		list.add(CoreModule)
		list.add(BaseModule)
		list.add(CommonModule)
		list.add(GeneralModule)
		list.add(SharedModule)
		list.add(DefaultModule)
		list.add(StandardModule)
		list.add(UtilityModule)
		list.add(ExtraModule)
		list.add(AuxiliaryModule)
		list.add(OptionalModule)
		list.add(StaffTimerModule)
		list.add(SupplementModule)
		list.add(MiscModule)
		list.add(AboutModule)
		list.add(ChatModule)
		list.add(RuneSettings)
		list.add(RuneCooldown.INSTANCE)
		list.add(HudModule)
		list.add(ExpCounter)
		list.add(SpotConfig)
		list.add(DungeonModule)
		list.add(HealthBar)
		list.add(RenderModule)
	}
}
