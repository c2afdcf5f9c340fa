/*
 * Wraps a nullable list of unit versions, each a nullable number.
 */
package com.tortator.heyenglish.model.user

/** The server's unit-version reply. */
class VersionUnitJSONObject(val version: List<VersionObject>?) {
    class VersionObject(val version: Int?)
}
