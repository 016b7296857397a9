// Stand-in for Minecraft's ThreadExecutor: queued tasks run on its thread when it runs them (the host: at each tick).
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public abstract class class_3846<R extends Runnable> implements Executor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile Thread thread;

    /** submit(Supplier): at once on the executor's own thread, else queued */
    public <V> CompletableFuture<V> method_5385(Supplier<V> task) {
        return Thread.currentThread() == thread ? CompletableFuture.completedFuture(task.get()) : CompletableFuture.supplyAsync(task, this);
    }

    @Override
    public void execute(Runnable task) {
        // Every task is queued, even one handed over on the executor's own thread; the game's
        // ThreadExecutor runs such a task at once.
        tasks.add(task);
    }

    /** runTasks: the calling thread becomes the executor's and runs what was queued */
    public void method_5383() {
        thread = Thread.currentThread();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
