package client.features.hud.settings.display

/** Display options shared by the HUD rows. */
object HudSettings {
    /** A row with nothing to show lists all its entries instead. */
    var showAll = false
}
