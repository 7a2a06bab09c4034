/*
 * Mutable pair of an integer id and a name, both reassignable.
 */
package app.models

class NamedItem(
    var id: Int,
    var name: String
)
