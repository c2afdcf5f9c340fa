/*
 * A trophy list whose entries each hold only a nullable isActive flag.
 */
package com.tortator.heyenglish.model.user

/** The trophy list stored as "dataTrophy". */
class TrophyDataJson(val data: List<Data>?) {
    class Data(val isActive: Boolean?)
}
