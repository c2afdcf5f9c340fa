/*
 * Supplies a new LessonFragment on every get call, built from the Context, String and int that the
 * three injected providers return at that moment, so each call picks up their current values.
 */
package transport.storage;

import android.content.Context;

public final class ContextStoreFactory implements ui.ValueProvider {
    public final ui.ValueProvider<Context> contextProvider;
    public final ui.ValueProvider<String> stringProvider;
    public final ui.ValueProvider<Integer> intProvider;

    public ContextStoreFactory(ui.ValueProvider<Context> contextProvider, ui.ValueProvider<String> stringProvider,
            ui.ValueProvider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public Object get() {
        // intValue unboxes the Integer, so a null from intProvider throws NullPointerException
        // here.
        return new LessonFragment(contextProvider.get(), stringProvider.get(),
                intProvider.get().intValue());
    }
}
