/*
 * Mutable pair of an integer code and a name, both reassignable.
 */
package app.models

class LabelItem(
    var code: Int,
    var name: String
)
