/*
 * Applies a dictionary picked in the first review step to the controller's ReviewCarStateEntity,
 * with kind choosing which field receives it. Each branch builds a new entity through
 * ReviewCarStateEntity.copy and stores it back on the controller. It then passes that entity to
 * the fragment's updateCarState, clears the validation error for that field and calls
 * requestModelBuild, so the fragment is handed the updated entity. A null carStateEntity stays
 * null in every branch, yet the fragment update, the error removal and the rebuild still run.
 */
package app.review;

import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment;
import by.dorrinix.ab.activity.create_review.first_step.ReviewCarStateEntity;
import by.dorrinix.ab.activity.create_review.first_step.controller.FirstStepCreatingReviewController;
import by.dorrinix.ab.epoxy_holders.review.DictionarySelectListener;
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldClickListener;
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldListener;
import by.dorrinix.ab.epoxy_holders.review.ReviewModelMarker;
import by.dorrinix.ab.repository.model.Dictionary;

public final class ReviewDictionaryListener implements ReviewModelMarker, DictionarySelectListener, ReviewFieldListener, ReviewFieldClickListener {

  /**
   * Selects the target field by the error key each branch clears: 0 is "specs.engine.type", 1
   * "specs.transmission", 2 "specs.drivetrain", and any other value "body".
   */
  public final int kind;
  public final FirstStepCreatingReviewController controller;

  public ReviewDictionaryListener(FirstStepCreatingReviewController firstStepCreatingReviewController, int i) {
    kind = i;
    controller = firstStepCreatingReviewController;
  }

  @Override
  public void onDictionarySelected(Dictionary dictionary) {
    int i = kind;
    ReviewCarStateEntity reviewCarStateEntity = null;
    FirstStepCreatingReviewController firstStepCreatingReviewController = controller;
    switch (i) {
      case 0:
        // The new dictionary is written before the id is inspected, so the second copy in the id
        // switch starts from an entity that already holds it.
        ReviewCarStateEntity reviewCarStateEntity2 = firstStepCreatingReviewController.carStateEntity;
        // The last copy argument has bit n clear for each argument position n after the entity
        // that is applied. 1073741759 = 0x3FFFFFBF clears only bit 6, the position of dictionary.
        firstStepCreatingReviewController.carStateEntity = reviewCarStateEntity2 == null ? null :
          ReviewCarStateEntity.copy(reviewCarStateEntity2, null, null, null, null, null, null, dictionary, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, 1073741759);

        // Only the ids "electric", "diesel" and "gasoline" change the two Boolean arguments at
        // positions 8 and 10; any other id leaves them as they were. A null id would throw
        // NullPointerException from the string switch.
        switch (dictionary.getId()) {
          case "electric": {
            ReviewCarStateEntity reviewCarStateEntity3 = firstStepCreatingReviewController.carStateEntity;
            if (reviewCarStateEntity3 != null) {
              // 1073740543 is 0x3FFFFFFF less 0x500, that is 0x3FFFFAFF, so only bits 8 and 10 are
              // clear and only those two Booleans are applied: electric sets both FALSE, diesel
              // sets 8 TRUE and 10 FALSE, gasoline sets both TRUE.
              reviewCarStateEntity = ReviewCarStateEntity.copy(reviewCarStateEntity3, null, null, null, null, null, null, null,
                null, Boolean.FALSE, null, Boolean.FALSE, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 1073740543);
            }

            firstStepCreatingReviewController.carStateEntity = reviewCarStateEntity;
            break;
          }
          case "diesel":
            ReviewCarStateEntity reviewCarStateEntity4 = firstStepCreatingReviewController.carStateEntity;
            firstStepCreatingReviewController.carStateEntity = reviewCarStateEntity4 == null ? null :
              ReviewCarStateEntity.copy(reviewCarStateEntity4, null, null, null, null, null, null, null, null,
                Boolean.TRUE, null, Boolean.FALSE, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 1073740543);
            break;
          case "gasoline": {
            ReviewCarStateEntity reviewCarStateEntity3 = firstStepCreatingReviewController.carStateEntity;
            if (reviewCarStateEntity3 != null) {
              reviewCarStateEntity = ReviewCarStateEntity.copy(reviewCarStateEntity3, null, null, null, null, null, null, null, null, Boolean.TRUE,
                null, Boolean.TRUE, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 1073740543);
            }

            firstStepCreatingReviewController.carStateEntity = reviewCarStateEntity;
            break;
          }
        }

        ((FirstStepCreatingReviewFragment) firstStepCreatingReviewController.listener).updateCarState(firstStepCreatingReviewController.carStateEntity);
        // Runs for every engine id, including ones the id switch ignores.
        firstStepCreatingReviewController.removeErrorInField("specs.engine.type");
        firstStepCreatingReviewController.requestModelBuild();
        return;
      case 1:
        ReviewCarStateEntity reviewCarStateEntity5 = firstStepCreatingReviewController.carStateEntity;
        // 939524095 is 0x37FFFFFF, clearing only bit 27, the position of dictionary in this call.
        firstStepCreatingReviewController.carStateEntity = reviewCarStateEntity5 == null ? null :
          ReviewCarStateEntity.copy(reviewCarStateEntity5, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, dictionary, null, null, 939524095);
        ((FirstStepCreatingReviewFragment) firstStepCreatingReviewController.listener).updateCarState(firstStepCreatingReviewController.carStateEntity);
        firstStepCreatingReviewController.removeErrorInField("specs.transmission");
        firstStepCreatingReviewController.requestModelBuild();
        return;
      case 2:
        ReviewCarStateEntity reviewCarStateEntity6 = firstStepCreatingReviewController.carStateEntity;
        // 1073741819 is 0x3FFFFFFB, clearing only bit 2, where dictionary stands here.
        firstStepCreatingReviewController.carStateEntity = reviewCarStateEntity6 == null ? null :
          ReviewCarStateEntity.copy(reviewCarStateEntity6, null, null, dictionary, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, 1073741819);
        ((FirstStepCreatingReviewFragment) firstStepCreatingReviewController.listener).updateCarState(firstStepCreatingReviewController.carStateEntity);
        firstStepCreatingReviewController.removeErrorInField("specs.drivetrain");
        firstStepCreatingReviewController.requestModelBuild();
        return;
      // Every kind other than 0, 1 or 2 ends here and writes the first argument position.
      default:
        ReviewCarStateEntity reviewCarStateEntity7 = firstStepCreatingReviewController.carStateEntity;
        // 1073741822 is 0x3FFFFFFE, clearing only bit 0, so the dictionary goes into the first
        // argument position.
        firstStepCreatingReviewController.carStateEntity = reviewCarStateEntity7 == null ? null :
          ReviewCarStateEntity.copy(reviewCarStateEntity7, dictionary, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, 1073741822);
        ((FirstStepCreatingReviewFragment) firstStepCreatingReviewController.listener).updateCarState(firstStepCreatingReviewController.carStateEntity);
        firstStepCreatingReviewController.removeErrorInField("body");
        firstStepCreatingReviewController.requestModelBuild();
    }
  }
}
