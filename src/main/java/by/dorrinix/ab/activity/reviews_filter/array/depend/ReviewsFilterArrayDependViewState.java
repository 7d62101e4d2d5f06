/*
 * Implements ReviewsFilterArrayDependView as a Moxy view state. Each call becomes a command that
 * is queued and, when views are attached, delivered to every one of them, so a view that attaches
 * later replays the queue that survives. Full-screen states (items, filtered items, empty, error
 * and reset) share the "state" tag and replace one another, leaving at most one of them queued.
 * Partial refreshes of counts, array counts, items and the array each keep only their newest
 * command and sit alongside the current state.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import app.advert.entity.DictionaryEntity;

public class ReviewsFilterArrayDependViewState extends MvpViewState<ReviewsFilterArrayDependView> implements ReviewsFilterArrayDependView
{
	public ReviewsFilterArrayDependViewState()
	{
	}

	/**
	 * Example: updateArrayCounts followed by updateCounts leaves two queued commands, because
	 * AddToEndSingleStrategy only drops an older command of the same class; a second
	 * updateArrayCounts would replace the first.
	 */
	@Override
	public void updateArrayCounts(Map<String, Integer> counts)
	{
		ReviewsFilterArrayDependViewState.UpdateArrayCountsCommand updateArrayCountsCommand = new ReviewsFilterArrayDependViewState.UpdateArrayCountsCommand(counts);
		// Queued first, so the command is remembered even while no view is attached; with none
		// attached the method stops after this step.
		this.viewCommands.beforeApply(updateArrayCountsCommand);
		if (!hasNotView()) {
			// Every attached view receives the same map instance, and no copy is made.
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayDependView v = (ReviewsFilterArrayDependView)iterator.next();
				v.updateArrayCounts(counts);
			}

			// Reached only once all views have run the call, so the strategy's follow-up applies
			// to a command already delivered.
			this.viewCommands.afterApply(updateArrayCountsCommand);
		}
	}

	@Override
	public void updateCounts(Map<String, Integer> counts)
	{
		ReviewsFilterArrayDependViewState.UpdateCountsCommand updateCountsCommand = new ReviewsFilterArrayDependViewState.UpdateCountsCommand(counts);
		this.viewCommands.beforeApply(updateCountsCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayDependView v = (ReviewsFilterArrayDependView)iterator.next();
				v.updateCounts(counts);
			}

			this.viewCommands.afterApply(updateCountsCommand);
		}
	}

	/**
	 * A showItems call replaces any queued empty, error, reset or filtered-items command, so a
	 * view attached after a load no longer replays an earlier error.
	 */
	@Override
	public void showItems(ArrayList<DictionaryEntity> items, Map<String, Integer> counts, String key, List<Dictionary> dictionaries)
	{
		ReviewsFilterArrayDependViewState.ShowItemsCommand showItemsCommand = new ReviewsFilterArrayDependViewState.ShowItemsCommand(items, counts, key, dictionaries);
		this.viewCommands.beforeApply(showItemsCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayDependView v = (ReviewsFilterArrayDependView)iterator.next();
				v.showItems(items, counts, key, dictionaries);
			}

			this.viewCommands.afterApply(showItemsCommand);
		}
	}

	/**
	 * Example: showItems followed by showEmpty leaves only the ShowEmptyCommand queued, so a newly
	 * attached view shows the empty state and not the stale list.
	 */
	@Override
	public void showEmpty()
	{
		ReviewsFilterArrayDependViewState.ShowEmptyCommand showEmptyCommand = new ReviewsFilterArrayDependViewState.ShowEmptyCommand();
		this.viewCommands.beforeApply(showEmptyCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayDependView v = (ReviewsFilterArrayDependView)iterator.next();
				v.showEmpty();
			}

			this.viewCommands.afterApply(showEmptyCommand);
		}
	}

	/**
	 * The Throwable stays inside the queued command, so it remains referenced until a later state
	 * command replaces it.
	 */
	@Override
	public void showError(Throwable error)
	{
		ReviewsFilterArrayDependViewState.ShowErrorCommand showErrorCommand = new ReviewsFilterArrayDependViewState.ShowErrorCommand(error);
		this.viewCommands.beforeApply(showErrorCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayDependView v = (ReviewsFilterArrayDependView)iterator.next();
				v.showError(error);
			}

			this.viewCommands.afterApply(showErrorCommand);
		}
	}

	/**
	 * Reset is queued like any other state, so it also removes a queued list, empty or error
	 * command from replay.
	 */
	@Override
	public void reset()
	{
		ReviewsFilterArrayDependViewState.ResetCommand resetCommand = new ReviewsFilterArrayDependViewState.ResetCommand();
		this.viewCommands.beforeApply(resetCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayDependView v = (ReviewsFilterArrayDependView)iterator.next();
				v.reset();
			}

			this.viewCommands.afterApply(resetCommand);
		}
	}

	/**
	 * Shares the state tag with showItems, so the two are never both queued at once.
	 */
	@Override
	public void showFilteredItems(ArrayList<DictionaryEntity> items, Map<String, Integer> counts, String key, List<Dictionary> dictionaries)
	{
		ReviewsFilterArrayDependViewState.ShowFilteredItemsCommand showFilteredItemsCommand = new ReviewsFilterArrayDependViewState.ShowFilteredItemsCommand(items, counts, key, dictionaries);
		this.viewCommands.beforeApply(showFilteredItemsCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayDependView v = (ReviewsFilterArrayDependView)iterator.next();
				v.showFilteredItems(items, counts, key, dictionaries);
			}

			this.viewCommands.afterApply(showFilteredItemsCommand);
		}
	}

	/**
	 * Uses AddToEndSingleStrategy, so only its newest call is kept, and it does not displace
	 * updateItems or any state command.
	 */
	@Override
	public void updateArray(List<DictionaryEntity> items, List<Dictionary> dictionaries)
	{
		ReviewsFilterArrayDependViewState.UpdateArrayCommand updateArrayCommand = new ReviewsFilterArrayDependViewState.UpdateArrayCommand(items, dictionaries);
		this.viewCommands.beforeApply(updateArrayCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayDependView v = (ReviewsFilterArrayDependView)iterator.next();
				v.updateArray(items, dictionaries);
			}

			this.viewCommands.afterApply(updateArrayCommand);
		}
	}

	@Override
	public void updateItems(List<DictionaryEntity> items, List<Dictionary> dictionaries)
	{
		ReviewsFilterArrayDependViewState.UpdateItemsCommand updateItemsCommand = new ReviewsFilterArrayDependViewState.UpdateItemsCommand(items, dictionaries);
		this.viewCommands.beforeApply(updateItemsCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayDependView v = (ReviewsFilterArrayDependView)iterator.next();
				v.updateItems(items, dictionaries);
			}

			this.viewCommands.afterApply(updateItemsCommand);
		}
	}

	/**
	 * Carries no data, so replaying it any number of times holds nothing alive.
	 */
	public class ShowEmptyCommand extends ViewCommand<ReviewsFilterArrayDependView>
	{
		public ShowEmptyCommand() {
			super("state", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(ReviewsFilterArrayDependView v) {
			v.showEmpty();
		}
	}

	/**
	 * Holds the error by reference so that later views can replay it.
	 */
	public class ShowErrorCommand extends ViewCommand<ReviewsFilterArrayDependView>
	{
		public final Throwable error;

		public ShowErrorCommand(Throwable error) {
			super("state", AddToEndSingleTagStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(ReviewsFilterArrayDependView v) {
			v.showError(this.error);
		}
	}

	/**
	 * The fields are the caller's own objects, not copies, so changing the list or map after the
	 * call also changes what a replay shows.
	 */
	public class ShowFilteredItemsCommand extends ViewCommand<ReviewsFilterArrayDependView>
	{
		public final ArrayList<DictionaryEntity> items;
		public final Map<String, Integer> counts;
		public final String key;
		public final List<Dictionary> dictionaries;

		public ShowFilteredItemsCommand(ArrayList<DictionaryEntity> items, Map<String, Integer> counts, String key, List<Dictionary> dictionaries) {
			super("state", AddToEndSingleTagStrategy.class);
			this.items = items;
			this.counts = counts;
			this.key = key;
			this.dictionaries = dictionaries;
		}

		@Override
		public void apply(ReviewsFilterArrayDependView v) {
			v.showFilteredItems(this.items, this.counts, this.key, this.dictionaries);
		}
	}

	/**
	 * Captures items, counts, key and dictionaries together, so a replay rebuilds the whole list
	 * view in one call.
	 */
	public class ShowItemsCommand extends ViewCommand<ReviewsFilterArrayDependView>
	{
		public final ArrayList<DictionaryEntity> items;
		public final Map<String, Integer> counts;
		public final String key;
		public final List<Dictionary> dictionaries;

		public ShowItemsCommand(ArrayList<DictionaryEntity> items, Map<String, Integer> counts, String key, List<Dictionary> dictionaries) {
			super("state", AddToEndSingleTagStrategy.class);
			this.items = items;
			this.counts = counts;
			this.key = key;
			this.dictionaries = dictionaries;
		}

		@Override
		public void apply(ReviewsFilterArrayDependView v) {
			v.showItems(this.items, this.counts, this.key, this.dictionaries);
		}
	}

	/**
	 * AddToEndSingleStrategy matches on the command's class and not on the "update" tag, so this
	 * command only ever replaces an older UpdateItemsCommand.
	 */
	public class UpdateItemsCommand extends ViewCommand<ReviewsFilterArrayDependView>
	{
		public final List<DictionaryEntity> items;
		public final List<Dictionary> dictionaries;

		public UpdateItemsCommand(List<DictionaryEntity> items, List<Dictionary> dictionaries) {
			super("update", AddToEndSingleStrategy.class);
			this.items = items;
			this.dictionaries = dictionaries;
		}

		@Override
		public void apply(ReviewsFilterArrayDependView v) {
			v.updateItems(this.items, this.dictionaries);
		}
	}

	/**
	 * Queued apart from updateItems, and it holds both lists by reference.
	 */
	public class UpdateArrayCommand extends ViewCommand<ReviewsFilterArrayDependView>
	{
		public final List<DictionaryEntity> items;
		public final List<Dictionary> dictionaries;

		public UpdateArrayCommand(List<DictionaryEntity> items, List<Dictionary> dictionaries) {
			super("updateArray", AddToEndSingleStrategy.class);
			this.items = items;
			this.dictionaries = dictionaries;
		}

		@Override
		public void apply(ReviewsFilterArrayDependView v) {
			v.updateArray(this.items, this.dictionaries);
		}
	}

	/**
	 * Independent of UpdateArrayCountsCommand despite the similar payload, because each is matched
	 * only against commands of its own class.
	 */
	public class UpdateCountsCommand extends ViewCommand<ReviewsFilterArrayDependView>
	{
		public final Map<String, Integer> counts;

		public UpdateCountsCommand(Map<String, Integer> counts) {
			super("updateCounts", AddToEndSingleStrategy.class);
			this.counts = counts;
		}

		@Override
		public void apply(ReviewsFilterArrayDependView v) {
			v.updateCounts(this.counts);
		}
	}

	public class UpdateArrayCountsCommand extends ViewCommand<ReviewsFilterArrayDependView>
	{
		public final Map<String, Integer> counts;

		public UpdateArrayCountsCommand(Map<String, Integer> counts) {
			super("updateArrayCounts", AddToEndSingleStrategy.class);
			this.counts = counts;
		}

		@Override
		public void apply(ReviewsFilterArrayDependView v) {
			v.updateArrayCounts(this.counts);
		}
	}

	/**
	 * Uses the same "state" tag as the list, empty and error commands, so a replay after reset
	 * restores none of them.
	 */
	public class ResetCommand extends ViewCommand<ReviewsFilterArrayDependView>
	{
		public ResetCommand() {
			super("state", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(ReviewsFilterArrayDependView v) {
			v.reset();
		}
	}
}
