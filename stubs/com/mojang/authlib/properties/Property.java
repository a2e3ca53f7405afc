// Stand-in for Mojang's authlib (no registry serves it).
package com.mojang.authlib.properties;

public record Property(String name, String value) {
}
