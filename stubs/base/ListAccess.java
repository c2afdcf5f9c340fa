// Stand-in for an R8 outline (no library has it): null checks on a value and on list.get(index),
// which it returns; the two messages belong to those checks.
package base;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListAccess {
    private ListAccess() {
    }

    public static Object getItem(Object checked, String message, List<?> list, int index, String itemMessage) {
        Intrinsics.checkNotNullExpressionValue(checked, message);
        Object item = list.get(index);
        Intrinsics.checkNotNullExpressionValue(item, itemMessage);
        return item;
    }
}
