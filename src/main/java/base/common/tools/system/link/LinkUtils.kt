/*
 * Passes a URI to class_156.method_668().method_673; openUrl parses a string into a URI first.
 */
package base.common.tools.system.link

import java.net.URI

import net.minecraft.class_156

import unnamed.Marker

@Marker
fun openUri(uri: URI) = class_156.method_668().method_673(uri)

@Marker
fun openUrl(url: String) = openUri(URI(url))
