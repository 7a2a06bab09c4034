/*
 * Ignores its string argument and refreshes the wrapped SizeFilterFragment on each call.
 */
package app.classification

internal class RefreshOnChangeB (private val fragment: SizeFilterFragment) : Function1<String?, Unit> {

    override operator fun invoke(p1: String?) {
        fragment.refresh()
    }
}
