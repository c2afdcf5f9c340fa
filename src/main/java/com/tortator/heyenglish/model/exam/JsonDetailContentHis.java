package com.tortator.heyenglish.model.exam;

/**
 * Reply of getUserSyncPractice (one synced practice result). No caller reads a field of it.
 */
public final class JsonDetailContentHis {
}
