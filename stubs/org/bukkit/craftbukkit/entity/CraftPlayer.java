// Stand-in for CraftBukkit's player: keeps and prints the messages it receives.
package org.bukkit.craftbukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.EntityPlayer;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftEntity implements Player {
	public final List<String> messages = new ArrayList<>();
	/** An operator has every permission. */
	public boolean op;
	private final String name;

	public CraftPlayer(EntityPlayer entity, String name) {
		super(entity, EntityType.PLAYER);
		this.name = name;
	}

	@Override
	public EntityPlayer getHandle() {
		return (EntityPlayer) entity;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public boolean hasPermission(String permission) {
		// Any permission is granted exactly when op is set; Bukkit also weighs permission defaults
		// and attachments.
		return op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("to " + name + ": " + message);
	}
}
