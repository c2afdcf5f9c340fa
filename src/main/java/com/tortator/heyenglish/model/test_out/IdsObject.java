/*
 * There is no getter: Gson reads the private field by reflection when writing the JSON.
 */
package com.tortator.heyenglish.model.test_out;

import java.util.List;

/**
 * The lesson ids of a test-out request, sent as the JSON text {"ids":[...]}.
 */
public final class IdsObject {
    private final List<String> ids;

    public IdsObject(List<String> ids) {
        this.ids = ids;
    }
}
