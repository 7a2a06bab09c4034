/*
 * Extends the library select so that clauses are not registered in declaration order. Each invoke
 * override only records the clause's object, its registration and result functions, its parameter,
 * its block and its cancellation constructor in clauses, without registering anything yet.
 * doSelect then shuffles and registers the whole list before handing off to the base
 * implementation. When several clauses are ready at once, the one chosen therefore depends on the
 * shuffle rather than on which clause was written first.
 */
package selects

import kotlinx.coroutines.selects.PARAM_CLAUSE_0
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectImplementation
import kotlin.coroutines.CoroutineContext

open class UnbiasedSelectImpl<R>(context: CoroutineContext) : SelectImplementation<R>(context) {
    /**
     * Pending clauses, filled by the invoke overrides and emptied by selectAllShuffled.
     */
    val clauses: MutableList<ClauseData> = mutableListOf()

    override suspend fun doSelect(): R {
        selectAllShuffled()
        return super.doSelect()
    }

    override fun SelectClause0.invoke(block: suspend () -> R) {
        clauses.add(
            ClauseData(
                clauseObject,
                regFunc,
                processResFunc,
                PARAM_CLAUSE_0, block, onCancellationConstructor
            )
        )
    }

    override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {
        clauses.add(
            ClauseData(
                clauseObject,
                regFunc,
                processResFunc,
                param, block, onCancellationConstructor
            )
        )
    }

    /**
     * SelectClause1 takes no parameter, so null is stored in its place, while SelectClause0 uses
     * the PARAM_CLAUSE_0 marker.
     */
    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        clauses.add(
            ClauseData(
                clauseObject,
                regFunc,
                processResFunc,
                null, block, onCancellationConstructor
            )
        )
    }

    /**
     * Registers all collected clauses in random order, so that no clause is favoured,
     * and then clears the list.
     */
    fun selectAllShuffled() = try {
        clauses.shuffle()
        clauses.forEach { it.register() }
    } finally {
        // Clearing in finally leaves the list empty even if a register call throws, so stale
        // entries never carry into a later doSelect.
        clauses.clear()
    }

}
