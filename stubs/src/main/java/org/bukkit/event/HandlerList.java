// Stand-in for the Bukkit API: the registered event handlers of all listeners.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HandlerList {

	private static final Map<Listener, List<Method>> handlers = new ConcurrentHashMap<>();

	public static void register(Listener listener) {
		List<Method> methods = new ArrayList<>();
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				methods.add(method);
			}
		}
		handlers.put(listener, methods);
	}

	public static void unregisterAll(Listener listener) {
		handlers.remove(listener);
	}

	/**
	 * Calls handlers in map order with no priorities, unlike Bukkit, which orders them by
	 * EventPriority.
	 */
	public static void call(Event event) {
		for (Map.Entry<Listener, List<Method>> entry : new ArrayList<>(handlers.entrySet())) {
			for (Method method : entry.getValue()) {
				if (method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(entry.getKey(), event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
