package com.tortator.heyenglish.model;

/**
 * Reply of the account calls that only report an outcome (updateUserDevice, updateUserStatus,
 * updateUserLevel). No caller reads a field of it.
 */
public final class MessageJSONObject {
}
