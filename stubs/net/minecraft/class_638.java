// Stand-in for the client world.
package net.minecraft;

public class class_638 {
}
