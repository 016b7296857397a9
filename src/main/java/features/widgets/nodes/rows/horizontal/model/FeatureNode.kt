package features.widgets.nodes.rows.horizontal.model

/** A row of a panel: a HUD row widget. */
typealias FeatureNode = hud.api.widgets.base.feature.core.HudWidget
