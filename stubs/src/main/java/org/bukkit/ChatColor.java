// Stand-in for Bukkit's ChatColor: the section sign and a colour's code.
package org.bukkit;

public enum ChatColor {
    BLUE, RED, GOLD, GREEN, DARK_RED, DARK_PURPLE;

    @Override
    public String toString() { return "\u00a7" + "9c6a45".charAt(ordinal()); }
}
