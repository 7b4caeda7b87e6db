/*
 * Registration point for cleanup. register ties a Runnable to a value and returns a Cleanable
 * whose clean runs the task. Companion is a singleton with a private constructor.
 */
package de.zaldeza.tutasdk;

public interface UniffiCleaner {
    Companion Companion_2 = Companion.$$INSTANCE;

    Cleanable register(Object value, Runnable cleanUpTask);

    public interface Cleanable {
        void clean();
    }

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
