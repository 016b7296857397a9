/*
 * runCatching turns any failure while reading the delegate into null. The safe cast also gives
 * null for a delegate that is not a Setting.
 */
package lookup.settings.delegate

import app.state.property.delegate.observable.core.Setting
import reflection.props.delegated.fields.access.helpers.delegateOf
import kotlin.reflect.KProperty0

/** The setting that backs a delegated property, or null for a property no setting backs. */
object SettingLookup {
    fun settingOf(property: KProperty0<*>) = runCatching { property.delegateOf() }.getOrNull() as? Setting<*>
}
