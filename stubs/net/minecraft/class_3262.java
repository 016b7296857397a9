// Stand-in for Minecraft's ResourcePack: a pack of resources, named by where it reads them.
package net.minecraft;

/**
 * Empty here; Minecraft's ResourcePack declares methods to open and list resources.
 */
public interface class_3262 {
}
