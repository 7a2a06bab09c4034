/*
 * Holds one Int status, which defaults to 0 when no value is set.
 */
package com.torvenix.pellanix.forum.bean

/** 接口返回的外层状态（只读 status）。 */
class DataObject {
    var status: Int = 0
}
