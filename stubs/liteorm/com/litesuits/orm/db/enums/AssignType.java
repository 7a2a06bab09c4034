package com.litesuits.orm.db.enums;

/** LiteOrm (not served): how a primary key gets its value. */
public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
