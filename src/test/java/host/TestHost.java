/*
 * Wraps GameHost for the tests. boot starts the mod in this JVM once, on an emptied settings
 * folder. run feeds commands and returns only the output they produced. spawn starts GameHost in a
 * separate process in a given folder, writes the commands followed by quit to its input, and
 * returns everything it printed. run drains before and after, so output left by earlier calls
 * never shows up in its result.
 */
package host;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts the mod the way the host does, in this JVM (once) or in a new one, and runs host commands. */
public final class TestHost {
    /**
     * Read and set only inside the synchronized boot; it is set only after GameHost.boot succeeds,
     * so a failed boot is tried again on the next call.
     */
    private static boolean booted;

    private TestHost() {
    }

    /** Boots the mod in this JVM once, as a first start (no settings files yet); later calls do nothing. */
    public static synchronized void boot() {
        if (booted) return;
        try {
            File config = new File("evo-plus");
            if (config.isDirectory()) for (File file : config.listFiles()) file.delete();
            if (!GameHost.boot()) throw new IllegalStateException("the mod did not start");
        } catch (Exception e) {
            // Exceptions, including the one thrown for a false result, reach the caller wrapped in
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        booted = true;
        // Discards boot output, so the first run sees only its own lines.
        GameHost.drain();
    }

    /** Runs host commands in this JVM and returns the output lines they printed. */
    public static List<String> run(String... commands) {
        // Discards anything printed between calls.
        GameHost.drain();
        try {
            for (String command : commands) GameHost.command(command);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return GameHost.drain();
    }

    /** Runs host commands, then draws a frame, and returns the texts drawn. */
    public static List<String> texts(String... commands) {
        List<String> all = new ArrayList<>(Arrays.asList(commands));
        all.add("render");
        // Splitting with limit 4 keeps the drawn text whole, spaces included: "text: 24 34 a b"
        // gives "a b".
        return run(all.toArray(String[]::new)).stream().filter(line -> line.startsWith("text: ")).map(line -> line.split(" ", 4)[3]).toList();
    }

    /** Starts the host as the README does, in a new JVM working in dir, feeds it the commands and returns its output lines. */
    public static List<String> spawn(Path dir, String... commands) {
        return spawn(dir, List.of(), commands);
    }

    /** As {@link #spawn(Path, String...)}, with more JVM options (such as -Devo-plus-dev=true). */
    public static List<String> spawn(Path dir, List<String> options, String... commands) {
        try {
            Files.createDirectories(dir);
            // The child uses the same java binary as this JVM.
            String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
            List<String> command = new ArrayList<>(List.of(java));
            // The stand-in loader's mixin agent, as this JVM has it, and the addresses the tests point the mod at.
            ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent")).forEach(command::add);
            // Forwarded only when set, so addresses that tests set with System.setProperty reach
            // the child.
            for (String name : List.of("mod.emoji.url", "paste.url", "releases.url")) {
                if (System.getProperty(name) != null) command.add("-D" + name + "=" + System.getProperty(name));
            }
            command.addAll(options);
            // Extra options go before -cp and the main class, where the JVM reads options.
            command.addAll(List.of("-cp", System.getProperty("java.class.path"), "host.GameHost"));
            Process process = new ProcessBuilder(command)
                    .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            List<String> input = new ArrayList<>(Arrays.asList(commands));
            // quit is appended so the child exits and readAllBytes reaches the end of the stream.
            input.add("quit");
            process.getOutputStream().write((String.join("\n", input) + "\n").getBytes(StandardCharsets.UTF_8));
            process.getOutputStream().close();
            // Only standard output is collected, read in full before waitFor; standard error is
            // inherited.
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            // Splits on any line break; empty output gives an empty list rather than one empty
            // line.
            return out.isEmpty() ? List.of() : List.of(out.split("\\R"));
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new empty folder to start a host in. */
    public static Path freshDir(String name) {
        // The nanoTime suffix keeps folders distinct across calls; the folder is not created here,
        // and spawn creates it.
        File dir = new File("runs", name + "-" + System.nanoTime());
        return dir.toPath().toAbsolutePath();
    }
}
