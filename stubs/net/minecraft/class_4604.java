// Stand-in for Minecraft's Frustum: the view volume that entity culling tests against; nothing here reads it.
package net.minecraft;

public class class_4604 {
}
