package by.dorrinix.ab.repository.model.car_review.mark;

import java.util.List;
import java.util.Objects;

/**
 * One mark of the review-marks schema as the third step of a review shows it: its key, title,
 * position, the engine types it applies to, and whether the author counts it a pro or a con.
 * Kept in the stored review draft (CarReviewState) as JSON.
 */
public final class ReviewMarkEntity {
    public final String id;
    public final String title;
    public final Integer position;
    public final List<String> engines;
    public final ReviewMarkSelectedState reviewMarkSelectedState;

    public ReviewMarkEntity(String id, String title, Integer position, List<String> engines, ReviewMarkSelectedState reviewMarkSelectedState) {
        this.id = id;
        this.title = title;
        this.position = position;
        this.engines = engines;
        this.reviewMarkSelectedState = reviewMarkSelectedState;
    }

    public final ReviewMarkEntity copyWithState(ReviewMarkSelectedState state) {
        return new ReviewMarkEntity(id, title, position, engines, state);
    }

    public static ReviewMarkEntity copyWithState(ReviewMarkEntity entity, ReviewMarkSelectedState state) {
        return entity.copyWithState(state);
    }

    /** A mark is the same mark whatever its selection, so a stored mark replaces a loaded one. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewMarkEntity)) return false;
        ReviewMarkEntity that = (ReviewMarkEntity) other;
        return Objects.equals(id, that.id) && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title);
    }
}
