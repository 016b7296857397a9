// The stand-in host: it loads the mod as Fabric does (fabric.mod.json, entrypoints) and plays the game
// from standard input, one command a line, printing one line for each thing the mod does through it.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.ByteBufUtil;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.ModOrigin;
import com.mojang.authlib.GameProfile;
import net.minecraft.class_1065;
import net.fabricmc.fabric.api.event.client.player.ClientPlayerBlockBreakEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1735;
import net.minecraft.class_465;
import net.minecraft.class_9290;
import net.minecraft.class_9334;
import net.minecraft.class_1309;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2675;
import net.minecraft.class_2586;
import net.minecraft.class_2818;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_640;
import net.minecraft.class_642;
import net.minecraft.class_742;
import net.minecraft.class_7923;
import net.minecraft.class_8113;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

public final class GameHost {
    /** Each frame the host draws: world render events, HUD layers and the open screen hook in here. */
    public static final List<Consumer<class_332>> RENDERERS = new ArrayList<>();
    /** Extra commands that stand-ins add (name, handler of the rest of the line). */
    public static final java.util.Map<String, Consumer<String>> COMMANDS = new java.util.LinkedHashMap<>();
    private static final List<String> OUTPUT = new ArrayList<>();
    private static final PrintStream STDOUT = new PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.out), true, StandardCharsets.UTF_8);
    private static double mouseX, mouseY;
    private static boolean quiet;

    private GameHost() {
    }

    public static void main(String[] args) {
        try {
            if (!boot()) System.exit(1);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (!command(line.strip())) break;
            }
        } catch (Exception e) {
            // As the game, the host stops on an error that reaches it, whatever threads the mod left running.
            e.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }

    /** Prints one output line, and keeps it for whoever reads the host's output. */
    public static synchronized void out(String line) {
        if (quiet) return;
        OUTPUT.add(line);
        STDOUT.println(line);
    }

    /** The output lines since the last call, removed from the host's record. */
    public static synchronized List<String> drain() {
        List<String> lines = new ArrayList<>(OUTPUT);
        OUTPUT.clear();
        return lines;
    }

    /** Reads fabric.mod.json from the classpath, creates each entrypoint, then runs the common and client ones. */
    public static boolean boot() throws Exception {
        URL url = GameHost.class.getClassLoader().getResource("fabric.mod.json");
        if (url == null) {
            System.err.println("host: no fabric.mod.json on the classpath");
            return false;
        }
        JsonObject json;
        try (InputStream stream = url.openStream()) {
            json = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String id = json.get("id").getAsString();
        String name = json.has("name") ? json.get("name").getAsString() : id;
        Path root = Path.of(url.toURI()).getParent();
        FabricLoader.getInstance().addMod(new ModContainer(new ModMetadata(id, name, new Version(json.get("version").getAsString())), new ModOrigin(List.of(root))));
        JsonObject entrypoints = json.getAsJsonObject("entrypoints");
        List<Object> main = new ArrayList<>();
        List<Object> client = new ArrayList<>();
        for (String kind : List.of("main", "client")) {
            if (entrypoints == null || !entrypoints.has(kind)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                // The adapter key of an object entry is ignored, and the value must name a class
                // with a no-argument constructor. Fabric's loader also accepts field and method
                // references and language adapters such as Kotlin's.
                String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                Object instance;
                try {
                    instance = Class.forName(className).getDeclaredConstructor().newInstance();
                } catch (ClassNotFoundException e) {
                    System.err.println("host: the entrypoint " + className + " is not built yet");
                    return false;
                }
                (kind.equals("main") ? main : client).add(instance);
            }
        }
        for (Object entry : main) ((ModInitializer) entry).onInitialize();
        for (Object entry : client) ((ClientModInitializer) entry).onInitializeClient();
        return true;
    }

    /** Runs one command line; false on quit. */
    public static boolean command(String line) throws Exception {
        if (line.isEmpty() || line.startsWith("#")) return true;
        int space = line.indexOf(' ');
        String name = space < 0 ? line : line.substring(0, space);
        String rest = space < 0 ? "" : line.substring(space + 1);
        class_310 client = class_310.method_1551();
        switch (name) {
            case "quit" -> {
                return false;
            }
            case "tick" -> {
                int count = rest.isEmpty() ? 1 : Integer.parseInt(rest.trim());
                for (int i = 0; i < count; i++) {
                    long start = System.nanoTime();
                    client.method_5383();
                    ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
                    class_437 screen = client.field_1755;
                    if (screen != null) {
                        // Only beforeTick fires here; Fabric also fires its afterTick screen event
                        // once the screen has ticked.
                        ScreenEvents.beforeTick(screen).invoker().beforeTick(screen);
                        screen.method_25393();
                    }
                    // As the game's input handling: the chat key opens the chat screen.
                    while (client.field_1755 == null && client.field_1687 != null && client.field_1690.field_1890.method_1436()) client.method_1507(new class_408(""));
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    long left = 50 - (System.nanoTime() - start) / 1_000_000;
                    if (left > 0) Thread.sleep(left);
                }
            }
            case "key" -> {
                int code = Integer.parseInt(rest.trim());
                press(client, code, true);
                press(client, code, false);
            }
            case "hold" -> press(client, Integer.parseInt(rest.trim()), true);
            case "release" -> press(client, Integer.parseInt(rest.trim()), false);
            case "chat" -> {
                class_2561 message = class_2561.method_30163(rest);
                if (ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(message, false)) {
                    message = ClientReceiveMessageEvents.MODIFY_GAME.invoker().modifyReceivedGameMessage(message, false);
                    ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(message, false);
                    client.field_1705.method_1743().method_1812(message);
                }
            }
            case "join" -> {
                client.joinServer(new class_642(rest, rest));
                ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.invoker().afterWorldChange(client, client.field_1687);
            }
            case "payload" -> {
                String[] parts = rest.split(" ", 2);
                byte[] body = parts.length > 1 ? ByteBufUtil.decodeHexDump(parts[1].trim()) : new byte[0];
                if (!ClientPlayNetworking.receive(class_2960.method_60654(parts[0]), body)) {
                    System.err.println("host: no receiver for payload " + parts[0]);
                }
            }
            case "footer" -> client.field_1705.method_1750().method_1924(class_2561.method_30163(rest.replace("\\n", "\n")));
            case "screen" -> client.method_1507(new class_476(new class_1703(), class_2561.method_30163(rest)));
            case "close" -> client.method_1507(null);
            case "slot" -> {
                String[] p = rest.trim().split("\\s+", 3);
                class_1799 stack = new class_1799(item(p[1]));
                if (p.length > 2) {
                    String[] text = p[2].split("\\|", -1);
                    stack.method_57379(class_9334.field_49631, class_2561.method_30163(text[0]));
                    stack.method_57379(class_9334.field_49632, new class_9290(Arrays.stream(text).skip(1).map(class_2561::method_30163).toList()));
                }
                client.field_1724.field_7512.method_7611(Integer.parseInt(p[0])).method_53512(stack);
            }
            case "click" -> {
                String[] parts = rest.trim().split("\\s+");
                mouseX = Double.parseDouble(parts[0]);
                mouseY = Double.parseDouble(parts[1]);
                if (client.field_1755 != null) client.field_1755.method_16014(mouseX, mouseY);
                int button = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
                mouseButton(client.field_1755, button, true);
                mouseButton(client.field_1755, button, false);
            }
            case "drag" -> {
                String[] parts = rest.trim().split("\\s+");
                int button = parts.length > 4 ? Integer.parseInt(parts[4]) : 0;
                mouseX = Double.parseDouble(parts[0]);
                mouseY = Double.parseDouble(parts[1]);
                class_437 screen = client.field_1755;
                mouseButton(screen, button, true);
                double fromX = mouseX, fromY = mouseY;
                mouseX = Double.parseDouble(parts[2]);
                mouseY = Double.parseDouble(parts[3]);
                if (screen != null) {
                    screen.method_25403(mouseX, mouseY, button, mouseX - fromX, mouseY - fromY);
                    // The game draws frames while the mouse moves: one here, unprinted, before the button goes up.
                    quiet = true;
                    screen.method_25394(new class_332(client), (int) mouseX, (int) mouseY, 1f);
                    quiet = false;
                }
                mouseButton(client.field_1755, button, false);
            }
            case "resize" -> {
                String[] parts = rest.trim().split("\\s+");
                client.resizeWindow(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
            }
            case "scroll" -> {
                String[] parts = rest.trim().split("\\s+");
                mouseX = Double.parseDouble(parts[0]);
                mouseY = Double.parseDouble(parts[1]);
                class_437 screen = client.field_1755;
                double amount = Double.parseDouble(parts[2]);
                // The horizontal amount is always 0, and only the allow event runs. Fabric's
                // before and after scroll events are not fired, unlike in the game.
                if (screen != null && ScreenMouseEvents.allowMouseScroll(screen).invoker().allowMouseScroll(screen, mouseX, mouseY, 0, amount)) {
                    screen.method_25401(mouseX, mouseY, 0, amount);
                }
            }
            case "type" -> {
                if (client.field_1755 != null) for (char c : rest.toCharArray()) client.field_1755.method_25400(c, 0);
            }
            case "block" -> {
                String[] p = rest.trim().split("\\s+");
                class_2338 pos = new class_2338(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
                client.field_1687.chunk(pos.method_10263() >> 4, pos.method_10260() >> 4).setBlockState(pos, class_2246.byId(p[3]).method_9564());
            }
            case "block-entity" -> {
                String[] p = rest.trim().split("\\s+");
                class_2586 blockEntity = new class_2586(client.field_1687, new class_2338(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])));
                client.field_1687.addBlockEntity(blockEntity);
                blockEntity.method_58690(new net.minecraft.class_2487(), new net.minecraft.class_7225.class_7874() {});
            }
            case "chunk" -> {
                String[] p = rest.trim().split("\\s+");
                class_2818 chunk = client.field_1687.chunk(Integer.parseInt(p[1]), Integer.parseInt(p[2]));
                if (p[0].equals("load")) ClientChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(client.field_1687, chunk);
                else ClientChunkEvents.CHUNK_UNLOAD.invoker().onChunkUnload(client.field_1687, chunk);
            }
            case "entity" -> {
                String[] p = rest.trim().split("\\s+");
                class_1297 entity = switch (p[1]) {
                    case "item_display" -> new class_8113.class_8122();
                    case "living" -> new class_1309();
                    case "silverfish" -> new net.minecraft.class_1614();
                    case "player" -> new class_742();
                    default -> new class_1297();
                };
                if (p.length > 5) data(entity, p[5]);
                entity.method_5814(Double.parseDouble(p[2]), Double.parseDouble(p[3]), Double.parseDouble(p[4]));
                client.field_1687.addEntity(Integer.parseInt(p[0]), entity);
                ClientEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, client.field_1687);
            }
            case "data" -> {
                String[] p = rest.trim().split("\\s+");
                class_1297 entity = client.field_1687.method_8469(Integer.parseInt(p[0]));
                entity.method_48850(List.of(new net.minecraft.class_2945.class_7834<>(0, data(entity, p[1]))));
            }
            case "tab" -> client.networkHandler().players.add(new class_640(new GameProfile(UUID.nameUUIDFromBytes(rest.getBytes(StandardCharsets.UTF_8)), rest)));
            case "packs" -> new class_1065().method_14453(p -> out("pack: " + p.info().id() + " " + p.info().title().getString() + " | "
                    + p.metadata().description().getString() + " | " + p.factory().method_52425(p.info(), p.metadata())));
            case "particle" -> {
                String[] p = rest.trim().split("\\s+");
                if (class_2398.byId(p[0]) == null) {
                    System.err.println("host: no particle kind " + p[0]);
                    return true;
                }
                class_2675 packet = new class_2675(class_2398.byId(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]), p.length > 4 ? Float.parseFloat(p[4]) : 0f);
                client.method_1562().method_11077(packet);
            }
            case "bossbar" -> {
                java.util.Map<java.util.UUID, net.minecraft.class_345> bars = client.field_1705.method_1740().field_2060;
                if (rest.isEmpty()) bars.clear();
                else bars.put(java.util.UUID.nameUUIDFromBytes(new byte[0]), new net.minecraft.class_345(class_2561.method_30163(rest)));
            }
            case "break" -> {
                String[] p = rest.trim().split("\\s+");
                class_2338 pos = new class_2338(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
                net.minecraft.class_2680 state = client.field_1687.method_8320(pos);
                client.field_1713.method_3046(pos, state);
                client.field_1687.chunk(pos.method_10263() >> 4, pos.method_10260() >> 4).setBlockState(pos, class_2246.field_10124.method_9564());
                ClientPlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(client.field_1687, client.field_1724, pos, state);
            }
            case "item" -> {
                String[] p = rest.trim().split("\\s+", 4);
                class_1799 stack = new class_1799(item(p[1]), Integer.parseInt(p[2]));
                if (p.length > 3) stack.method_57379(class_9334.field_49632, new class_9290(java.util.Arrays.stream(p[3].split("\\|")).map(class_2561::method_30163).toList()));
                client.field_1724.method_31548().field_7547.set(Integer.parseInt(p[0]), stack);
            }
            case "fire" -> client.field_1724.setOnFire(rest.trim().equals("on"));
            case "server-pack" -> {
                int taken = client.method_1562().serverPacks.size();
                client.method_1562().method_52784(new net.minecraft.class_2720(rest));
                out("server-pack: " + rest + (client.method_1562().serverPacks.size() > taken ? " accepted" : " declined"));
            }
            case "time" -> client.field_1687.method_29958(Long.parseLong(rest.trim()));
            case "map" -> client.method_61963().field_53646.put(Integer.parseInt(rest.trim()), new class_310.MapTexture());
            case "render" -> {
                net.minecraft.class_898.renderEntities(client);
                WorldRenderEvents.render(client);
                net.minecraft.class_897.renderLabels(client);
                net.minecraft.class_4603.renderOverlays(client);
                class_332 context = new class_332(client);
                for (Consumer<class_332> renderer : RENDERERS) renderer.accept(context);
                class_437 screen = client.field_1755;
                if (screen != null) {
                    // Only afterRender runs; Fabric's beforeRender screen event is not fired
                    // before the screen draws.
                    screen.method_25394(context, (int) mouseX, (int) mouseY, 1f);
                    ScreenEvents.afterRender(screen).invoker().afterRender(screen, context, (int) mouseX, (int) mouseY, 1f);
                }
            }
            default -> {
                Consumer<String> extra = COMMANDS.get(name);
                if (extra == null) System.err.println("host: unknown command " + name);
                else extra.accept(rest);
            }
        }
        return true;
    }

    /** A key goes down or up: the open screen gets it, or with none open the key bindings on it, as in the game. */
    private static void press(class_310 client, int code, boolean down) {
        // The scancode and modifiers are always 0, whereas the game passes the ones GLFW reports.
        class_3675.class_306 key = class_3675.method_15985(code, 0);
        if (client.field_1755 == null) {
            class_304.method_1416(key, down);
            if (down) class_304.method_1420(key);
        } else if (down) {
            // Only the allow events of Fabric's screen keyboard events run; their before and after
            // press and release events are not fired.
            if (ScreenKeyboardEvents.allowKeyPress(client.field_1755).invoker().allowKeyPress(client.field_1755, code, 0, 0)) client.field_1755.method_25404(code, 0, 0);
        } else if (ScreenKeyboardEvents.allowKeyRelease(client.field_1755).invoker().allowKeyRelease(client.field_1755, code, 0, 0)) {
            client.field_1755.method_16803(code, 0, 0);
        }
    }

    /** Sets an entity's data as the server sends it (the raw id of the item an item display shows, a player's health); the data, as the entry its update carries. */
    private static Object data(class_1297 entity, String data) {
        if (entity instanceof class_8113.class_8122 display) display.setItemStack(new class_1799(item(Integer.parseInt(data))));
        if (entity instanceof class_742 player) player.setHealth(Float.parseFloat(data));
        return data;
    }

    /** The item of that raw id, as the server names it; one the registry doesn't hold yet is added under it. */
    private static class_1792 item(int rawId) {
        class_1792 item = class_7923.field_41178.method_10200(rawId);
        return item != null ? item : class_7923.field_41178.register(rawId, "item_" + rawId, new class_1792());
    }

    /** The item of that id (e.g. paper); one the game's items don't hold yet is added under it. */
    private static class_1792 item(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        class_1792 item = class_1802.field_8162 == null ? null : class_7923.field_41178.method_63535(id);
        return id.equals(class_7923.field_41178.method_10221(item)) ? item : class_7923.field_41178.register(path, new class_1792());
    }

    /** A mouse button goes down or up at the mouse: the open screen gets it unless Fabric's screen events keep it. */
    private static void mouseButton(class_437 screen, int button, boolean down) {
        if (screen == null) return;
        if (down) {
            // As with keys, only the allow events run; Fabric's before and after click and release
            // events are not fired.
            if (ScreenMouseEvents.allowMouseClick(screen).invoker().allowMouseClick(screen, mouseX, mouseY, button)) screen.method_25402(mouseX, mouseY, button);
        } else if (ScreenMouseEvents.allowMouseRelease(screen).invoker().allowMouseRelease(screen, mouseX, mouseY, button)) {
            screen.method_25406(mouseX, mouseY, button);
        }
    }

    /** Where the mouse last was, in GUI coordinates. */
    public static double mouseX() {
        return mouseX;
    }

    public static double mouseY() {
        return mouseY;
    }
}
