// Stand-in for the lambda that Kotlin's CollectionsKt.withIndex hands to IndexingIterable
// (kotlin.collections.CollectionsKt___CollectionsKt$withIndex$1, not public, so the files cannot
// name it): each call gives a new iterator over the iterable.
package wi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class g_2 extends Lambda implements Function0 {
    private final Iterable<?> iterable;

    public g_2(Iterable<?> iterable) {
        super(0);
        this.iterable = iterable;
    }

    @Override
    public Object invoke() {
        return iterable.iterator();
    }
}
