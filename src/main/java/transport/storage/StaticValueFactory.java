/*
 * Provider that always returns LessonFragment.VERSION, shared through InstanceHolder.INSTANCE.
 */
package transport.storage;

public final class StaticValueFactory implements ui.ValueProvider {

    @Override
    public Object get() {
        return LessonFragment.VERSION;
    }

    public static final class InstanceHolder {
        public static final StaticValueFactory INSTANCE = new StaticValueFactory();
    }
}
