// Stand-in for Bukkit's org.bukkit.potion.PotionEffect: duration in ticks.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {}
