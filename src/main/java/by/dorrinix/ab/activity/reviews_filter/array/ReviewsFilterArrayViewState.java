/*
 * Turns every call a presenter makes on ReviewsFilterArrayView into a command object, forwards it
 * to each attached view, and keeps it queued so Moxy can replay it to views that attach later.
 * Each public method builds its command and hands it to viewCommands.beforeApply so the strategy
 * can drop superseded entries. Only when at least one view is attached does it call the same
 * method on every view and then afterApply. Item and dictionary commands share one tag and so
 * replace each other, while count updates are queued on their own.
 */
package by.dorrinix.ab.activity.reviews_filter.array;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import common.ReviewsWithStats;
import app.search.schema.SearchSchema;

public class ReviewsFilterArrayViewState extends MvpViewState<ReviewsFilterArrayView> implements ReviewsFilterArrayView
{
	public ReviewsFilterArrayViewState()
	{
	}

	/**
	 * Example: calling showItems twice and then showDictionaries while no view is attached leaves
	 * a single queued state command, the dictionaries one, and that is what a newly attached view
	 * receives.
	 */
	@Override
	public void showItems(List<? extends SearchSchema> items, Map<Integer, ? extends List<? extends ReviewsWithStats>> counts, int selectedIndex)
	{
		ReviewsFilterArrayViewState.ShowItemsCommand showItemsCommand = new ReviewsFilterArrayViewState.ShowItemsCommand(items, counts, selectedIndex);
		// Queued before delivery, so the command is kept even when no view is attached yet.
		this.viewCommands.beforeApply(showItemsCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayView v = (ReviewsFilterArrayView)iterator.next();
				v.showItems(items, counts, selectedIndex);
			}

			// Runs only after delivery, letting the strategy act on a command the views have
			// already received.
			this.viewCommands.afterApply(showItemsCommand);
		}
	}

	@Override
	public void updateCounts2(Map<String, Integer> counts)
	{
		ReviewsFilterArrayViewState.UpdateCountsCommand updateCountsCommand = new ReviewsFilterArrayViewState.UpdateCountsCommand(counts);
		this.viewCommands.beforeApply(updateCountsCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayView v = (ReviewsFilterArrayView)iterator.next();
				v.updateCounts2(counts);
			}

			this.viewCommands.afterApply(updateCountsCommand);
		}
	}

	@Override
	public void showDictionaries(List<Dictionary> firstDictionaries, List<Dictionary> secondDictionaries, List<Dictionary> thirdDictionaries, List<Dictionary> fourthDictionaries, Map<String, Integer> counts)
	{
		ReviewsFilterArrayViewState.ShowDictionariesCommand showDictionariesCommand = new ReviewsFilterArrayViewState.ShowDictionariesCommand(firstDictionaries, secondDictionaries, thirdDictionaries, fourthDictionaries, counts);
		this.viewCommands.beforeApply(showDictionariesCommand);
		if (!hasNotView()) {
			Iterator iterator = this.views.iterator();

			while (iterator.hasNext()) {
				ReviewsFilterArrayView v = (ReviewsFilterArrayView)iterator.next();
				v.showDictionaries(firstDictionaries, secondDictionaries, thirdDictionaries, fourthDictionaries, counts);
			}

			this.viewCommands.afterApply(showDictionariesCommand);
		}
	}

	/**
	 * Keeps the four dictionary lists and the counts map as the caller passed them, with no
	 * copies, so later changes to those objects also show up on replay.
	 */
	public class ShowDictionariesCommand extends ViewCommand<ReviewsFilterArrayView>
	{
		public final List<Dictionary> firstDictionaries;
        public final List<Dictionary> secondDictionaries;
        public final List<Dictionary> thirdDictionaries;
        public final List<Dictionary> fourthDictionaries;
		public final Map<String, Integer> counts;

		public ShowDictionariesCommand(List<Dictionary> firstDictionaries, List<Dictionary> secondDictionaries, List<Dictionary> thirdDictionaries, List<Dictionary> fourthDictionaries, Map<String, Integer> counts)
		{
			// The shared "state" tag makes this command replace a queued ShowItemsCommand, and the
			// reverse, so a view replays only whichever of the two was called last.
			super("state", AddToEndSingleTagStrategy.class);
			this.firstDictionaries = firstDictionaries;
			this.secondDictionaries = secondDictionaries;
			this.thirdDictionaries = thirdDictionaries;
			this.fourthDictionaries = fourthDictionaries;
			this.counts = counts;
		}

		@Override
		public void apply(ReviewsFilterArrayView v)
		{
			v.showDictionaries(firstDictionaries, secondDictionaries, thirdDictionaries, fourthDictionaries, counts);
		}
	}

	public class ShowItemsCommand extends ViewCommand<ReviewsFilterArrayView>
	{
		public final List<? extends SearchSchema> items;
        public final Map<Integer, ? extends List<? extends ReviewsWithStats>> counts;
		public final int selectedIndex;

		public ShowItemsCommand(List<? extends SearchSchema> items, Map<Integer, ? extends List<? extends ReviewsWithStats>> counts, int selectedIndex)
		{
			super("state", AddToEndSingleTagStrategy.class);
			this.items = items;
            this.counts = counts;
			this.selectedIndex = selectedIndex;
		}

		@Override
		public void apply(ReviewsFilterArrayView v)
		{
			v.showItems(items, counts, selectedIndex);
		}
	}

	public class UpdateCountsCommand extends ViewCommand<ReviewsFilterArrayView>
	{
		public final Map<String, Integer> counts;

		public UpdateCountsCommand(Map<String, Integer> counts)
		{
			// AddToEndSingleStrategy keeps only the newest UpdateCountsCommand and matches on the
			// command's class, so queued counts survive a later showItems or showDictionaries.
			super("updateCounts", AddToEndSingleStrategy.class);
			this.counts = counts;
		}

		@Override
		public void apply(ReviewsFilterArrayView v)
		{
			v.updateCounts2(counts);
		}
	}
}
