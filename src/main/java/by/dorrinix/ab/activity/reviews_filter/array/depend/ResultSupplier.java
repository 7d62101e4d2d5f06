/*
 * Acts as a Callable that yields Empty results: call delegates to create. The instances hold no
 * mutable state, so the three shared ones can be reused by any number of callers. Codes other than
 * 0 and 1 take the default branch and give the same kind of result.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class ResultSupplier
		implements Callable
{
	public static final ResultSupplier primarySupplier = new ResultSupplier(0);
	public static final ResultSupplier secondarySupplier = new ResultSupplier(1);
	public static final ResultSupplier tertiarySupplier = new ResultSupplier(2);

	// Identifies the instance; every variant produces a new Empty result
	public final int switchingField;

	public ResultSupplier(int switchingField)
	{
		this.switchingField = switchingField;
	}

	public final Empty create()
	{
		switch (this.switchingField) {
			case 0:
				return new Empty();
			case 1:
				return new Empty();
			default:
				return new Empty();
		}
	}

	@Override
	public final Object call()
	{
		switch (this.switchingField) {
			case 0:
				return this.create();
			case 1:
				return this.create();
			default:
				return this.create();
		}
	}
}
