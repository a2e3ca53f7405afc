// Stand-in for Vault (no registry serves it). The permission service's type; the stand-in server provides none.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
