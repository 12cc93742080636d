package app.threads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.threads.c_2;

/**
 * A runnable that executes under a given name
 */
public abstract class NamedRunnable implements Runnable {
	public final String name;

	/**
	 * Constructor for a Named {@link Runnable}
	 *
	 * @param name The name of the {@link Runnable}
	 * @param args The arguments combined with {@code name} into the thread name
	 */
	public NamedRunnable(@NonNull String name, @Nullable Object ... args) {
		// The name is built once here, not on each run.
		this.name = c_2.j(name, args);
	}

	public abstract void execute();

	@Override
	public final void run() {
		String previousName = Thread.currentThread().getName();
		Thread.currentThread().setName(name);
		try {
			execute();
		} finally {
			Thread.currentThread().setName(previousName);
		}
	}
}
