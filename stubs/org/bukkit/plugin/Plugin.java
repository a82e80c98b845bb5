// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.plugin;

public interface Plugin {
}
