// Stand-in for Bukkit's entity types.
package org.bukkit.entity;

/**
 * Three of Bukkit's many types.
 */
public enum EntityType {
	IRON_GOLEM, PLAYER, PIG
}
