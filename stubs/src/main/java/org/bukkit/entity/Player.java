// Stand-in for Bukkit's org.bukkit.entity.Player: a player in a world, with one effect per type.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {

    private final World world;
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

    public Player(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.type(), effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }

    @Override
    public void sendMessage(String message) {
        // Prints to standard output, where Bukkit sends the text to the player.
        System.out.println(message);
    }
}
