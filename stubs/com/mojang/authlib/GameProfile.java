// Stand-in for Mojang's authlib (no registry serves it): a profile whose properties, such as a
// skin's textures, are kept in a Guava multimap.
package com.mojang.authlib;

import java.util.UUID;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.authlib.properties.Property;

public class GameProfile {
	private final UUID id;
	private final String name;
	private final Multimap<String, Property> properties = LinkedHashMultimap.create();

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public Multimap<String, Property> getProperties() {
		return properties;
	}
}
