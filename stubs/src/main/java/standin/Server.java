// Stand-in for a Minecraft server: loads the plug-in of plugin.yml and feeds it the typed commands.
package standin;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        World world = new World();
        Player player = new Player(world);
        CommandSender console = System.out::println;
        Scanner input = new Scanner(System.in);
        for (String line; input.hasNextLine() && !(line = input.nextLine().trim()).equals("stop");) {
            String[] words = line.replaceFirst("^/", "").split("\\s+");
            if (commands.containsKey(words[0])) {
                // Lines typed with a leading slash run as the single stub player. Other lines come
                // from a console that only prints replies, unlike a server with one player per
                // connection.
                plugin.onCommand(line.startsWith("/") ? player : console, new Command(words[0]), words[0],
                        Arrays.copyOfRange(words, 1, words.length));
            } else {
                System.out.println("Unknown command");
            }
            System.out.println("time " + world.getTime() + ", storm " + world.hasStorm() + ", thunder "
                    + world.isThundering() + ", effects " + player.getActivePotionEffects());
        }
        plugin.onDisable();
    }
}
