/*
 * A Moxy state strategy that empties the stored command list before every incoming command is
 * applied; afterApply does nothing.
 */
package by.dorrinix.chat.core.moxy

import moxy.MvpView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.StateStrategy

/**
 * Стратегия, которая перед применением входящей команды полностью очищает
 * текущую очередь команд view.
 */
class ClearStateStrategy : StateStrategy {
    override fun <View : MvpView> beforeApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>
    ) {
        // Entries are removed through the iterator, so the list Moxy passes in is emptied in place
        // rather than replaced.
        val iterator = currentState.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            iterator.remove()
        }
    }

    override fun <View : MvpView> afterApply(
        list: MutableList<ViewCommand<View>>,
        command: ViewCommand<View>
    ) {}
}
