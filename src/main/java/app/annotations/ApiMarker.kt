/*
 * Declares a marker annotation with binary retention, so it is kept in class files but not visible
 * through runtime reflection; it applies to classes, fields, functions, annotation classes,
 * property accessors, constructors and whole files.
 */
package app.annotations

import kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.CONSTRUCTOR
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FILE
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.PROPERTY_GETTER
import kotlin.annotation.AnnotationTarget.PROPERTY_SETTER

/**
 * Marker annotation retained in compiled classes.
 */
@Retention(AnnotationRetention.BINARY)
@Target(CLASS, FIELD, FUNCTION,
    ANNOTATION_CLASS,
    PROPERTY_GETTER, PROPERTY_SETTER,
    CONSTRUCTOR,
    FILE)
annotation class ApiMarker
