// Stand-in for the lambda that Kotlin's CollectionsKt.withIndex hands to IndexingIterable
// (kotlin.collections.CollectionsKt___CollectionsKt$withIndex$1, not public, so the files cannot
// name it): each call gives a new iterator over the iterable.
package app.collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IteratorSupplier extends Lambda implements Function0 {
    private final Iterable<?> iterable;

    public IteratorSupplier(Iterable<?> iterable) {
        super(0);
        this.iterable = iterable;
    }

    @Override
    public Object invoke() {
        return iterable.iterator();
    }
}
