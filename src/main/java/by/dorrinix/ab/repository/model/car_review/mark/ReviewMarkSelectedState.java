package by.dorrinix.ab.repository.model.car_review.mark;

/** Whether the author counts a mark among the car's pros, its cons, or neither. */
public enum ReviewMarkSelectedState {
    NONE,
    PLUS,
    MINUS
}
