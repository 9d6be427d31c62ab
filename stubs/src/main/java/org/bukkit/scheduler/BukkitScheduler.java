// Stand-in for the Bukkit API: runs repeating tasks, a tick being 50 ms, each on a daemon thread of its own that holds the server's lock while it runs, as commands do.
package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Map<Integer, Thread> tasks = new ConcurrentHashMap<>();
	private int lastId;

	public synchronized int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		Thread thread = new Thread(() -> {
			try {
				Thread.sleep(delay * 50);
				while (true) {
					synchronized (Bukkit.getServer()) {
						if (Thread.interrupted()) {
							return;
						}
						task.run();
					}
					Thread.sleep(period * 50);
				}
			} catch (InterruptedException e) {
				// cancelled
			}
		});
		thread.setDaemon(true);
		tasks.put(++lastId, thread);
		thread.start();
		return lastId;
	}

	public void cancelTask(int taskId) {
		Thread thread = tasks.remove(taskId);
		if (thread != null) {
			thread.interrupt();
		}
	}

	public void cancelAllTasks() {
		for (int taskId : tasks.keySet()) {
			cancelTask(taskId);
		}
	}

}
