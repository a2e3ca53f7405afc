// Stand-in for Vault (no registry serves it). The chat service's type; the stand-in server provides none.
package net.milkbowl.vault.chat;

public abstract class Chat {
}
