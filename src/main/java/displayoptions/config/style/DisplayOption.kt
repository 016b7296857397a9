package displayoptions.config.style

/** A way of showing the hourly quests, by its name in the settings. */
enum class DisplayOption(val displayName: String)
