// The host standing in for the game: loads the mod from fabric.mod.json as Fabric does, then runs typed lines.
package standin;

import java.io.*;
import java.util.stream.Stream;

import com.google.gson.*;
import com.mojang.brigadier.arguments.StringArgumentType;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Game {
    public final MinecraftServer server;
    private final class_3218 overworld = new class_3218();

    public Game() throws Exception {
        JsonObject entrypoints;
        try (Reader json = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"))) {
            entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
        server = new MinecraftServer();
        // Stand-in for the server's inventory-view mod: "/view inv <player>" shows the caller the target's items
        server.method_3734().method_9235().register(class_2170.method_9247("view").requires(s -> s.method_9259(2)).then(class_2170.method_9247("inv")
            .then(class_2170.method_9244("player", StringArgumentType.word()).executes(ctx -> {
                class_3222 viewer = ctx.getSource().method_44023(), target = server.method_3760().method_14566(StringArgumentType.getString(ctx, "player"));
                if (viewer == null || target == null) return 0;
                viewer.method_7353(class_2561.method_43470("Inventory of " + target.name + ":" + items(target)), false);
                return 1;
            }))));
    }

    private static Object create(JsonElement className) throws Exception {
        // Each entry must be a plain class name with a no-argument constructor; Fabric also
        // accepts entries given as objects with an adapter and a value, and member references
        // written with "::", which this rejects.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            try {
                if (!line.isBlank()) game.run(line.trim());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    public void run(String line) {
        String[] w = line.split(" ");
        String rest = line.substring(w[0].length()).trim();
        class_3324 players = server.method_3760();
        class_3222 p = players.method_14566(w[0]);
        switch (w[0]) {
            case "join" -> players.method_14571().add(new class_3222(server, w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0, overworld));
            case "leave" -> players.method_14571().remove(players.method_14566(w[1]));
            // Each tick here only fires the end-of-tick listeners; a real server tick also fires
            // start-of-tick listeners and ticks the worlds.
            case "tick" -> { for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) server.tick(); }
            case "console" -> System.out.println("[console] result " + server.method_3734().method_44252(new class_2168(server, null, 4, false), rest));
            default -> {
                if (p == null) System.out.println("no player " + w[0]);
                else player(p, w, rest);
            }
        }
    }

    private void player(class_3222 p, String[] w, String rest) {
        class_1661 inventory = p.method_31548();
        class_310 client = class_310.method_1551();
        // The one shared client gets whichever player typed the line as its own player, so
        // client-side code then acts for that player.
        client.field_1724 = p;
        switch (w[1]) {
            case "give" -> inventory.method_5447(Integer.parseInt(w[3]), new class_1799(Stream.of(class_1802.field_8251, class_1802.field_8529,
                class_1802.field_8449, class_1802.field_8077, class_1802.field_8137).filter(i -> i.id().equals(w[2])).findFirst().orElse(new class_1792(w[2]))));
            case "slot" -> inventory.field_7545 = Integer.parseInt(w[2]);
            case "move" -> p.method_14251(p.method_51469(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), p.method_36454(), p.method_36455());
            case "show" -> System.out.println("[" + p.name + "] at " + p.method_23317() + " " + p.method_23318() + " " + p.method_23321()
                + ", slot " + inventory.field_7545 + " selected" + items(p));
            case "tab" -> System.out.println("[" + p.name + "] tab " + server.method_3734().method_9235()
                .getCompletionSuggestions(rest.substring(5), p.method_5671()).join().list());
            case "use" -> {
                for (UseItemCallback listener : UseItemCallback.EVENT.listeners)
                    if (!listener.interact(p, new class_1937(true), class_1268.field_5808).passes()) return;
                System.out.println("[" + p.name + "] the game's own use of " + p.method_6047());
            }
            case "click" -> Stream.ofNullable(client.field_1755).flatMap(s -> s.buttons.stream()).filter(b -> b.message.getString().equals(rest.substring(6)))
                .findFirst().ifPresentOrElse(b -> b.onPress.accept(b), () -> System.out.println("no button " + rest.substring(6)));
            default -> System.out.println("[" + p.name + "] result " + server.method_3734().method_44252(p.method_5671(), rest));
        }
    }

    static String items(class_3222 p) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < p.method_31548().method_5439(); i++)
            if (!p.method_31548().method_5438(i).method_7960()) s.append("\n  slot ").append(i).append(": ").append(p.method_31548().method_5438(i));
        return s.toString();
    }
}
