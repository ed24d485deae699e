/*
 * Drives the plug-in by calling its onCommand directly, then checks the stub world's time and
 * weather and the stub player's potion effects. JUnit builds a new instance for each test, so the
 * instance initializer enables a fresh plug-in, and every test starts with its own empty world and
 * player. The run helper turns a typed line into the command, label and arguments.
 */
package caltavik.fr.altCommand;

import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.Assert.*;

import java.util.*;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class AltCommandTest {

    private final AltCommand plugin = new AltCommand();
    private final World world = new World();
    private final Player player = new Player(world);

    {
        plugin.onEnable();
    }

    private boolean run(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // Splits on single spaces, so "poison infinite 3 false" gives the name and label "poison"
        // and the arguments infinite, 3, false.
        return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Test
    public void timeCommandsSetTheWorldTime() {
        Map.of("day", 1000, "noon", 6000, "night", 13000, "midnight", 18000).forEach((name, time) -> {
            run(player, name);
            assertEquals((long) time, world.getTime());
        });
    }

    @Test
    public void weatherCommandsSetStormAndThunder() {
        run(player, "rain");
        assertTrue(world.hasStorm() && !world.isThundering());
        run(player, "storm");
        assertTrue(world.hasStorm() && world.isThundering());
        run(player, "clearrain");
        assertFalse(world.hasStorm() || world.isThundering());
    }

    @Test
    public void effectCommandsTakeDurationLevelAndParticles() {
        run(player, "speed");
        run(player, "poison infinite 3 false");
        run(player, "healing");
        run(player, "haste abc");
        // Each expectation traces back to a line above. With no arguments, or an unreadable
        // duration as in "haste abc", an effect lasts 600 ticks at amplifier 0. "infinite" becomes
        // 2147483647 / 20 * 20 = 2147483640 ticks. Level 3 becomes amplifier 2. Healing lasts one
        // tick.
        assertEquals(Set.of(new PotionEffect(SPEED, 600, 0, true, true),
                new PotionEffect(POISON, Integer.MAX_VALUE / 20 * 20, 2, true, false),
                new PotionEffect(INSTANT_HEALTH, 1, 0, true, true),
                new PotionEffect(HASTE, 600, 0, true, true)), new HashSet<>(player.getActivePotionEffects()));
    }

    @Test
    public void consoleIsRefused() {
        List<String> messages = new ArrayList<>();
        // messages::add serves as a non-player sender that collects replies, and the refusal still
        // returns true.
        assertTrue(run(messages::add, "day"));
        assertEquals(List.of("⚠️ Seul un joueur peut exécuter ces commandes !"), messages);
    }

    @Test
    public void everyCommandOfPluginYmlIsHandled() {
        Map<String, Map<String, Object>> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        assertEquals(40, description.get("commands").size());
        for (String name : description.get("commands").keySet()) {
            // Each name, run with no arguments, must return true, and the name is the failure
            // message.
            assertTrue(name, run(player, name));
        }
    }
}
