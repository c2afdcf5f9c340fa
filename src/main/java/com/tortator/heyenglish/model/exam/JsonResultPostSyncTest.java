package com.tortator.heyenglish.model.exam;

/**
 * Reply of insertSyncPractice. No caller reads a field of it.
 */
public final class JsonResultPostSyncTest {
}
