// Stand-in for Bukkit's golem.
package org.bukkit.entity;

public interface Golem extends Entity {
}
