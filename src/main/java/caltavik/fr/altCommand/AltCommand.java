/*
 * Bukkit plugin that acts on player commands according to the command's name. Time and weather
 * names change the sender's current world, and names found in a lowercase lookup table give the
 * sender the matching potion effect. onEnable fills that table, and onCommand reads it on each
 * call. For effect commands, optional arguments set the duration in seconds, a level counted from
 * 1, and whether particles show. Senders that are not players are refused.
 */
package caltavik.fr.altCommand;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class AltCommand extends JavaPlugin {

    /**
     * Maps lowercase command names to effect types. It is filled once in onEnable and only read
     * afterwards, so keys must stay lowercase to match the lowercased command name.
     */
    private final Map<String, PotionEffectType> effects = new HashMap<>();

    @Override
    public void onEnable() {
        getLogger().info("AltCommand enabled!");

        // Remplissage de la map pour les effets
        effects.put("speed", PotionEffectType.SPEED);
        effects.put("slowness", PotionEffectType.SLOWNESS);
        effects.put("haste", PotionEffectType.HASTE);
        effects.put("mining_fatigue", PotionEffectType.MINING_FATIGUE);
        effects.put("strength", PotionEffectType.STRENGTH);
        effects.put("healing", PotionEffectType.INSTANT_HEALTH);
        effects.put("harming", PotionEffectType.INSTANT_DAMAGE);
        effects.put("jump_boost", PotionEffectType.JUMP_BOOST);
        effects.put("nausea", PotionEffectType.NAUSEA);
        effects.put("regeneration", PotionEffectType.REGENERATION);
        effects.put("resistance", PotionEffectType.RESISTANCE);
        effects.put("fire_resistance", PotionEffectType.FIRE_RESISTANCE);
        effects.put("water_breathing", PotionEffectType.WATER_BREATHING);
        effects.put("invisibility", PotionEffectType.INVISIBILITY);
        effects.put("blindness", PotionEffectType.BLINDNESS);
        effects.put("night_vision", PotionEffectType.NIGHT_VISION);
        effects.put("hunger", PotionEffectType.HUNGER);
        effects.put("weakness", PotionEffectType.WEAKNESS);
        effects.put("poison", PotionEffectType.POISON);
        effects.put("wither", PotionEffectType.WITHER);
        effects.put("absorption", PotionEffectType.ABSORPTION);
        effects.put("saturation", PotionEffectType.SATURATION);
        effects.put("glowing", PotionEffectType.GLOWING);
        effects.put("levitation", PotionEffectType.LEVITATION);
        effects.put("luck", PotionEffectType.LUCK);
        effects.put("unluck", PotionEffectType.UNLUCK);
        effects.put("slow_falling", PotionEffectType.SLOW_FALLING);
        effects.put("conduit_power", PotionEffectType.CONDUIT_POWER);
        effects.put("dolphins_grace", PotionEffectType.DOLPHINS_GRACE);
        effects.put("bad_omen", PotionEffectType.BAD_OMEN);
        effects.put("hero_of_the_village", PotionEffectType.HERO_OF_THE_VILLAGE);
        effects.put("darkness", PotionEffectType.DARKNESS);
        effects.put("health_boost", PotionEffectType.HEALTH_BOOST);
    }

    @Override
    public void onDisable() {
        getLogger().info("AltCommand disabled!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-players get a message and a true result, so no usage text follows. The pattern
        // variable gives the rest of the method the Player.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("⚠️ Seul un joueur peut exécuter ces commandes !");
            return true;
        }

        // Lowercasing makes matching case-insensitive for both the switch labels and the effect
        // keys.
        String cmd = command.getName().toLowerCase();
        World world = player.getWorld();

        // Commandes liées à l'heure et à la météo
        switch (cmd) {
            case "day" -> {
                // World time is counted in ticks within the day cycle. The presets 1000, 6000,
                // 13000 and 18000 match the four command names.
                world.setTime(1000);
                return true;
            }
            case "noon" -> {
                world.setTime(6000);
                return true;
            }
            case "night" -> {
                world.setTime(13000);
                return true;
            }
            case "midnight" -> {
                world.setTime(18000);
                return true;
            }
            // Rain sets a storm without thunder; clearrain turns both off, and storm turns both
            // on.
            case "rain" -> {
                world.setStorm(true);
                world.setThundering(false);
                return true;
            }
            case "clearrain" -> {
                world.setStorm(false);
                world.setThundering(false);
                return true;
            }
            case "storm" -> {
                world.setStorm(true);
                world.setThundering(true);
                return true;
            }
        }

        // Commandes liées aux effets de potion
        if (effects.containsKey(cmd)) {
            PotionEffectType type = effects.get(cmd);
            // Duration is in seconds and is later multiplied by 20 ticks, so the default 30
            // becomes 600 ticks. Instant effects ignore it and get 1 tick.
            int duration = 30; // Durée par défaut en secondes
            int amplifier = 1; // Niveau de base
            boolean showParticles = true;

            // Traitement des arguments
            if (args.length >= 1) {
                if (args[0].equalsIgnoreCase("infinite")) {
                    // Dividing by 20 keeps the later multiplication by 20 within int range:
                    // 107374182 seconds times 20 is 2147483640 ticks.
                    duration = Integer.MAX_VALUE / 20; // ≈ 107 millions de secondes
                } else {
                    try {
                        // A non-numeric first argument is ignored, and the 30-second default
                        // stays.
                        duration = Integer.parseInt(args[0]);
                    } catch (NumberFormatException ignored) {}
                }
            }

            // The level is counted from 1 for the player and is lowered by one when the effect is
            // built, so level 2 gives amplifier 1. An unparsable value keeps level 1.
            if (args.length >= 2) {
                try {
                    amplifier = Integer.parseInt(args[1]);
                } catch (NumberFormatException ignored) {}
            }

            if (args.length >= 3) {
                // Only "true", in any letter case, gives true; any other text hides the particles.
                showParticles = Boolean.parseBoolean(args[2]);
            }

            // Conversion du temps en ticks (20 ticks = 1s)
            int effectDuration = type.isInstant() ? 1 : duration * 20;

            // Application de l'effet
            player.addPotionEffect(new PotionEffect(type, effectDuration, amplifier - 1, true, showParticles));
            // Effect commands end here with true. Names that match neither the switch nor the
            // table fall through to false, which tells Bukkit the command was not handled.
            return true;
        }

        // Si aucun cas ne correspond
        return false;
    }
}
