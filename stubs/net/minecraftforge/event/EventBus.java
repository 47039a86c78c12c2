package net.minecraftforge.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Stand-in for Forge's event bus: each posted event is handed to every listener registered on it. */
public class EventBus {
	public final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

	public boolean post(Event event) {
		listeners.forEach(l -> l.accept(event));
		return false;
	}
}
